/*
 * Draws the homework PDF body into an open iText document: one header line with date, subject and
 * class, then one page-fitted image per path. It depends on static state set by PdfCreationTask:
 * appContext for the label strings and pdfWriter for direct page content. Both must be assigned
 * before renderPdfContent is called. The static initializer builds the shared 10-point black
 * Helvetica font used for the header.
 */
package com.fennevan.schoolgoa.Utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.Element;

import com.fennevan.manovikas.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import helpers.DateUtils;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.ExceptionConverter;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;

public abstract class PdfHelper {

    public static final Font defaultFont;
    public static PdfWriter pdfWriter;
    public static Context appContext;
    public static void renderPdfContent(Document document,PdfData pdfContent) throws DocumentException {
        String text = appContext.getString(R.string.date) + " : " + pdfContent.dateText +
                " | " + appContext.getString(R.string.subject) + " : " + pdfContent.subjectName +
                " | " + appContext.getString(R.string.Class) + " : " + pdfContent.className;
        com.itextpdf.text.Paragraph chunk = new com.itextpdf.text.Paragraph(text, defaultFont);
        chunk.setAlignment(Element.ALIGN_LEFT);

        // The header is drawn straight onto the page canvas through ColumnText rather than added
        // to the document flow. It therefore does not move the position where the following images
        // are placed.
        PdfContentByte pageContent = pdfWriter.getDirectContent();
        float x = document.leftMargin();
        // With an A4 height of 842 and a top margin of 20, y is 842 - 20 + 10 = 832, ten points
        // into the top margin.
        float y = document.getPageSize().getTop() - 0.0f - document.topMargin() + 10;
        // The column is 20000 points wide, so the header line is never wrapped and simply runs
        // past the page edge if it is too long.
        float horizontalStrecthWidth = 20000f;
        float leading = 2;
        float indent = 0;
        float leftBounds = x;
        float rightBounds = leftBounds + horizontalStrecthWidth;
        float upperBounds = y;

        pageContent.saveState();
        com.itextpdf.text.pdf.ColumnText textLayout = new com.itextpdf.text.pdf.ColumnText(pageContent);
        textLayout.addText(chunk);
        textLayout.setLeading(leading, indent);
        textLayout.setAlignment(Element.ALIGN_LEFT);
        // The column spans from y - 1 up to y + leading, a band 3 points tall.
        textLayout.setSimpleColumn(leftBounds, upperBounds - 1, rightBounds, upperBounds + leading);
        textLayout.setAlignment(Element.ALIGN_LEFT);
        textLayout.setRunDirection(PdfWriter.RUN_DIRECTION_NO_BIDI);
        try {
            textLayout.go(false);
        } catch (DocumentException e) {
            // Rethrows the checked exception wrapped in iText's unchecked ExceptionConverter.
            throw new ExceptionConverter(e);
        }
        pageContent.restoreState();

        ArrayList<String> imagePaths = pdfContent.imagePaths;
        // A null path list yields a PDF with only the header.
        if (imagePaths!=null) {
            for (String imgPath : imagePaths) {
                addImages(document, imgPath);
            }
        }
    }

    private static void addImages(Document document, String imgPath) throws DocumentException {
        try {
            Image image = Image.getInstance(imgPath);

            File currentFile = new File(imgPath);
            Uri uri = Uri.fromFile(currentFile);
            int imageRotation = DateUtils.getImageRotation(uri);
            // The rotation in degrees becomes radians with the sign flipped, e.g. 90 gives about
            // -1.571.
            float elevation = (float)(-1*imageRotation) * (float) Math.PI / 180.0F;

            image.setAlignment(Image.ALIGN_CENTER);

            float imagewidth = image.getPlainWidth();
            float imageHeight = image.getPlainHeight();
            Log.d("pdfhelper", "addImages() called with: document = [" + document + "], imageSize = ["+image.getHeight()+","+image.getWidth()+"]");
            float xd;
            float yd;
            if (imagewidth > imageHeight) {
                xd = document.getPageSize().getWidth() - 4;
                yd = xd / imagewidth * imageHeight;
            } else {
                yd = document.getPageSize().getHeight() - 4;
                xd = yd / imageHeight * imagewidth;
            }

            Log.d("pdfhelper", "addImages() called with: document = [" + document + "], finalSize = ["+yd+","+ xd+"]");
            image.setInitialRotation(elevation);

            Rectangle pageSize = document.getPageSize();
            float pageFormatHeight = pageSize.getHeight();
            float pageFormatWidth = pageSize.getWidth();
            // Resetting to 100 percent makes the scaled height and width report the image's
            // natural size before the two factors are computed.
            image.scalePercent(100);
            // Scale by the smaller factor so the whole image fits on the page
            float scalingFactorHeight = (100 * pageFormatHeight) / image.getScaledHeight();
            float scalingFactorWidth = (100 * pageFormatWidth) / image.getScaledWidth();
            // For a 1190 x 842 image on a 595 x 842 page, the height factor is 100 and the width
            // factor 50. The smaller, 50, is used and the image becomes 595 x 421.
            if(scalingFactorHeight < scalingFactorWidth){
                image.scalePercent(scalingFactorHeight);
            }else{
                image.scalePercent(scalingFactorWidth);
            }
            image.setIndentationLeft(0);

            document.add(image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static {
        BaseColor defaultColor = BaseColor.BLACK;

        defaultFont = FontFactory.getFont("Helvetica", 10, Font.NORMAL, defaultColor);

        Font PdfHeaderFont = FontFactory.getFont("Times", 12, Font.BOLD, defaultColor);

        Font PdfHeaderBlueFont = FontFactory.getFont("Times", 14, Font.BOLD, BaseColor.BLUE);

        Font PdfHeaderRedFont = FontFactory.getFont("Times", 16, Font.BOLD, BaseColor.RED);

        Font PdfHeaderGreenFont = FontFactory.getFont("Times", 16, Font.BOLD, new BaseColor(0, 135, 68));

        BaseColor PdfHeaderBoldBlueColor = new BaseColor(0, 28, 200);
    }
}
