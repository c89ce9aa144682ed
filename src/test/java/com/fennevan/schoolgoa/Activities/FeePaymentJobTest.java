/*
 * Exercises the fee screens as a signed-in parent against the test server: listing pending and
 * paid fees, opening a fee's breakdown, starting a payment from the list and ending it unpaid or
 * charged, and refusing a malformed amount before any checkout. Results are read from toasts,
 * activity state, the next started intent and, for payments, the fee as the server now holds it.
 * The checkout's scripted result is a static setting, so it is cleared after each test to keep
 * tests independent.
 */
package com.fennevan.schoolgoa.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fennevan.manovikas.R;
import com.fennevan.schoolgoa.Datatypes.FeeData;
import com.fennevan.schoolgoa.Utils.AppDataManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.juspay.hypercheckoutlite.HyperCheckoutLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.Locale;

/** Fees: the selected child's pending fee and its breakdown, paying it through the checkout stand-in, a paid fee's receipt. */
public class FeePaymentJobTest extends DashboardTest {

    @Before
    public void signIn() {
        // Each test starts from a parent's dashboard, which loads the children whose fees are
        // listed.
        dashboardAs("parent1", "parent123");
    }

    /** A test that set the checkout's result and failed before a page took it leaves no result to later tests. */
    @After
    public void resetCheckout() {
        HyperCheckoutLite.setResultForTest(null, null);
    }

    /**
     * Reads all fees from the server again, so assertions see its state after the screen acted,
     * not a copy held by the app; an unknown id fails the test.
     */
    private FeeData serverFee(String feeId) throws Exception {
        List<FeeData> fees = AppDataManager.getInstance().apiService.getFees("0000-00-00 00:00:00").execute().body();
        for (FeeData fee : fees) {
            if (feeId.equals(fee.getFeeId())) {
                return fee;
            }
        }
        throw new AssertionError("no fee " + feeId);
    }

    /** Opens the fee list, taps "Pay Now" on the first child's pending fee and starts the payment screen. */
    private PaymentActivity payFirstPendingFee() {
        FeeListActivity fees = Robolectric.buildActivity(FeeListActivity.class).setup().get();
        // The list fills from a network answer, so the test waits rather than reading it at once.
        waitFor(() -> !fees.filteredFees.isEmpty());
        String shown = textOf(fees.findViewById(R.id.list_content_afl));
        // Only the pending fee may appear in the default tab; the paid one belongs to the other
        // tab.
        assertTrue(shown, shown.contains("Term 2 tuition fee"));
        assertFalse(shown, shown.contains("Term 1 tuition fee"));
        TextView pay = fees.findViewById(R.id.list_content_afl).findViewById(R.id.iv_pay_rf);
        assertEquals("Pay Now", pay.getText().toString());
        pay.performClick();
        // Robolectric only records the started intent, so the payment screen is built from it by
        // hand.
        Intent next = nextStarted(fees);
        assertEquals(PaymentActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PaymentActivity.class, next).setup().get();
    }

    @Test
    public void unpaidCheckoutCancelsAndTheFeeStaysPending() throws Exception {
        PaymentActivity payment = payFirstPendingFee();
        // The checkout page answers unpaid: the screen cancels and closes.
        waitFor(() -> "Payment cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // Advancing the main looper two seconds lets the screen's delayed close run before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(payment.isFinishing());
        // The server made an order for the fee (it refuses an amount that is not the fee's), still unpaid.
        FeeData fee = serverFee("1");
        assertEquals("pending", fee.getStatus());
        assertEquals("NEW", fee.getPaymentStatus());
    }

    @Test
    public void theAmountIsSentInLatinDigitsWhateverTheLanguage() throws Exception {
        Locale before = Locale.getDefault();
        // The default locale changes for this test only and is restored in finally, so later tests
        // run in the original one.
        Locale.setDefault(Locale.forLanguageTag("mr-IN"));
        try {
            payFirstPendingFee();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Payment cancelled", ShadowToast.getTextOfLatestToast());
            // A NEW order shows the server took the amount even though the screen ran under that
            // locale.
            assertEquals("NEW", serverFee("1").getPaymentStatus());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aFeeAmountThatIsNoNumberIsNotCharged() {
        // "1,250" is not a plain number, so the screen must refuse it before any checkout starts.
        FeeData fee = new Gson().fromJson("{\"fee_id\": \"1\", \"student_id\": \"201\", \"total_amount\": \"1,250\"}", FeeData.class);
        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, new Intent().putExtra("fee_data", fee)).setup().get();
        settle();
        assertEquals("Invalid fee amount.", ShadowToast.getTextOfLatestToast());
        // Four seconds of looper time covers the delay between the toast and the screen closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(payment.isFinishing());
    }

    @Test
    public void tappingAFeeShowsItsBreakdown() {
        FeeListActivity fees = Robolectric.buildActivity(FeeListActivity.class).setup().get();
        settle();
        ((RecyclerView) fees.findViewById(R.id.list_content_afl)).getChildAt(0).performClick();
        settle();
        DialogFragment detail = (DialogFragment) fees.getSupportFragmentManager().findFragmentByTag("dialog");
        String shown = textOf(detail.getView());
        assertTrue(shown, shown.contains("Library\n250"));
        assertTrue(shown, shown.contains("Tuition\n1000"));

        // A fee that comes without its breakdown closes the empty dialog.
        detail.dismiss();
        // onSuccess replaces the list with a single fee that has no breakdown, as if the server
        // had sent it.
        fees.onSuccess(new Gson().fromJson("[{\"fee_id\":\"9\",\"student_id\":\"201\",\"title\":\"Bus fee\",\"due_date\":\"2030-01-15\",\"status\":\"pending\",\"total_amount\":\"300\"}]",
                new TypeToken<List<FeeData>>() { }.getType()));
        settle();
        ((RecyclerView) fees.findViewById(R.id.list_content_afl)).getChildAt(0).performClick();
        settle();
        // No fragment is left under the tag, so the empty dialog closed itself.
        assertEquals(null, fees.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void paidTabListsThePaidFeeWhoseReceiptDownloadsAndOpens() {
        FeeListActivity fees = Robolectric.buildActivity(FeeListActivity.class).setup().get();
        settle();
        // Tab 1 holds the paid fees.
        fees.tabLayout.getTabAt(1).select();
        settle();
        String shown = textOf(fees.findViewById(R.id.list_content_afl));
        assertTrue(shown, shown.contains("Term 1 tuition fee"));
        assertFalse(shown, shown.contains("Term 2 tuition fee"));
        fees.findViewById(R.id.list_content_afl).findViewById(R.id.iv_download_rf).performClick();
        // The download does not finish within the click, so the test waits until an activity start
        // is recorded.
        waitFor(() -> shadowOf(fees).peekNextStartedActivity() != null);
        // The recorded intent wraps the view intent in EXTRA_INTENT, which is what the assertions
        // read.
        Intent open = nextStarted(fees).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void chargedCheckoutClosesThePaymentScreen() throws Exception {
        // Scripts the checkout to answer charged with an order id before the payment screen
        // starts.
        HyperCheckoutLite.setResultForTest("charged", "ORD-test-1");
        PaymentActivity payment = payFirstPendingFee();
        // The progress dialog closes once the charged result has been handled.
        waitFor(() -> !payment.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(payment.isFinishing());
        // cancelHandled staying false shows the screen closed through the charged path, not the
        // cancel path.
        assertFalse(payment.cancelHandled);
    }
}
