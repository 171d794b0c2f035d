/*
 * Replaces PdfDocument's native calls with a table that maps each document handle to the list of
 * its page sizes. Creating a document adds an entry, starting a page adds a width and height pair,
 * writing turns the list into a small PDF, and closing removes the entry. The PDF has a catalog, a
 * page tree and one empty page object per recorded size, followed by a cross-reference table and a
 * trailer. Document and page handles come from one shared counter, so no two handles in a run are
 * equal.
 */
package com.payment.dizinextpay;

import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the PDF engine behind android.graphics.pdf.PdfDocument (native code that Robolectric's host lacks;
 * registered for every test in robolectric.properties): it keeps each document's pages and writes them as a plain
 * PDF of blank pages of those sizes. What is drawn on a page's canvas is not rendered.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * The table is static because nativeStartPage is static and can only reach its document
     * through this map. A ConcurrentHashMap allows documents to be created and removed from any
     * thread.
     */
    private static final Map<Long, List<int[]>> documents = new ConcurrentHashMap<>();
    /**
     * The counter starts at zero and is incremented before each use, so the first handle is 1 and
     * 0 is never returned.
     */
    private static final AtomicLong handles = new AtomicLong();

    @Implementation
    protected long nativeCreateDocument() {
        long handle = handles.incrementAndGet();
        documents.put(handle, new ArrayList<>());
        return handle;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height,
            int left, int top, int right, int bottom) {
        // Only the page size is stored, and the content rectangle is ignored. A handle that was
        // never created, or that is already closed, has no entry here, so get returns null and the
        // add call throws.
        documents.get(document).add(new int[] {width, height});
        return handles.incrementAndGet();
    }

    /**
     * There is nothing to do here, because the size was stored when the page started and drawn
     * content is never kept.
     */
    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        List<int[]> pages = documents.get(document);
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        // Object 1 is the catalog and object 2 is the page tree, so page i is object i + 3. For
        // example, two pages give the kids list "3 0 R 4 0 R ".
        for (int i = 0; i < pages.size(); i++) kids.append(i + 3).append(" 0 R ");
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        for (int[] page : pages) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + page[0] + " " + page[1] + "] >>");
        }
        for (int i = 0; i < objects.size(); i++) {
            // The offset is taken before each object is appended. Every character is ASCII, so the
            // string length equals the byte offset in the written file.
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        // The table has objects.size() + 1 entries: entry 0 is the free head, then one entry per
        // object. With two pages there are 4 objects, so the count is 5.
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        // Each entry has a fixed width: a ten-digit offset, a five-digit generation number, a type
        // letter and a two-character line end.
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        out.write(pdf.toString().getBytes(StandardCharsets.US_ASCII));
    }

    @Implementation
    protected void nativeClose(long document) {
        // After this the handle has no entry, so writing or adding pages to it again fails.
        documents.remove(document);
    }
}
