package com.fennevan.schoolgoa.Utils;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import bb.t2_2;
import bb.v0_2;
import bb.v1_2;

import com.fennevan.manovikas.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import helpers.DateUtils;
import va.c_2;
import va.g;
import va.h_2;
import va.j_2;
import va.k_2;
import va.l_2;
import va.n_2;
import va.x_2;

/**
 * appContext and pdfWriter are static and shared by every caller. Both must be set before
 * renderPdfContent runs, which PdfCreationTask does.
 */
public abstract class PdfHelper {

    public static final k_2 defaultFont;
    public static t2_2 pdfWriter;
    public static Context appContext;
    public static void renderPdfContent(g document,PdfData pdfContent) throws h_2 {
        // Header line of three label and value pairs separated by " | ", in the order date,
        // subject, class.
        String text = appContext.getString(R.string.date) + " : " + pdfContent.dateText +
                " | " + appContext.getString(R.string.subject) + " : " + pdfContent.subjectName +
                " | " + appContext.getString(R.string.Class) + " : " + pdfContent.className;
        va.w_2 chunk = new va.w_2(text, defaultFont);
        chunk.d = -1;
        chunk.e = v1_2.s2;
        chunk.f = null;
        chunk.g = null;
        chunk.d = 0;

        v0_2 pageContent = pdfWriter.q();
        float x = document.e;
        float y = document.d.e - 0.0f - document.g + 10;
        float horizontalStrecthWidth = 20000f;
        float leading = 2;
        float indent = 0;
        float leftBounds = x;
        float rightBounds = leftBounds + horizontalStrecthWidth;
        float upperBounds = y;

        pageContent.H();
        bb.w_2 textLayout = new bb.w_2(pageContent);
        textLayout.b(chunk);
        textLayout.m = leading;
        textLayout.n = indent;
        textLayout.g = 0;
        textLayout.k(leftBounds, upperBounds - 1, rightBounds, upperBounds + leading);
        textLayout.g = 0;
        textLayout.j(1);
        try {
            textLayout.g(false);
        } catch (h_2 e) {
            throw new j_2(e);
        }
        pageContent.E();

        ArrayList<String> imagePaths = pdfContent.imagePaths;
        // With no image paths, the document holds only the header line.
        if (imagePaths!=null) {
            for (String imgPath : imagePaths) {
                addImages(document, imgPath);
            }
        }
    }

    private static void addImages(g document, String imgPath) throws h_2 {
        try {
            n_2 image = n_2.l(imgPath);

            File currentFile = new File(imgPath);
            Uri uri = Uri.fromFile(currentFile);
            int imageRotation = DateUtils.getImageRotation(uri);
            // Rotation in degrees is negated and converted to radians, e.g. 90 gives about -1.571.
            float elevation = (float)(-1*imageRotation) * (float) Math.PI / 180.0F;

            image.r = 1;

            float imagewidth = image.v;
            float imageHeight = image.u;
            Log.d("pdfhelper", "addImages() called with: document = [" + document + "], imageSize = ["+image.h()+","+image.c()+"]");
            float xd;
            float yd;
            // xd and yd are used only in the log line below. For example, a page width of 595
            // gives xd 591, and a 2000 by 1000 image then gives yd 295.5.
            if (imagewidth > imageHeight) {
                xd = document.d.c() - 4;
                yd = xd / imagewidth * imageHeight;
            } else {
                yd = document.d.h() - 4;
                xd = yd / imageHeight * imagewidth;
            }

            Log.d("pdfhelper", "addImages() called with: document = [" + document + "], finalSize = ["+yd+","+ xd+"]");
            float i = image.B - image.C;
            image.C = elevation;
            image.r(i);

            x_2 pageSize = document.d;
            float pageFormatHeight = pageSize.h();
            float pageFormatWidth = pageSize.c();
            image.p(100);
            // Scale by the smaller factor so the whole image fits on the page
            float scalingFactorHeight = (100 * pageFormatHeight) / image.w;
            // For example, a 595 by 842 page with image.w and image.x both 1000 gives 84.2 and
            // 59.5, so 59.5 is applied.
            float scalingFactorWidth = (100 * pageFormatWidth) / image.x;
            if(scalingFactorHeight < scalingFactorWidth){
                image.p(scalingFactorHeight);
            }else{
                image.p(scalingFactorWidth);
            }
            image.D = 0;

            document.b(image);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static {
        c_2 defaultColor = c_2.c;

        // Helvetica size 10 in the default colour, used for the header line.
        defaultFont = l_2.a("Helvetica", 10, 0, defaultColor);

        k_2 PdfHeaderFont = l_2.a("Times", 12, 1, defaultColor);

        k_2 PdfHeaderBlueFont = l_2.a("Times", 14, 1, c_2.b);

        k_2 PdfHeaderRedFont = l_2.a("Times", 16, 1, c_2.d);

        k_2 PdfHeaderGreenFont = l_2.a("Times", 16, 1, new c_2(0, 135, 68));

        c_2 PdfHeaderBoldBlueColor = new c_2(0, 28, 200);
    }
}
