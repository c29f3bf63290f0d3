// Stands in for iText 7 kernel's PdfWriter (AGPL, not used): the file PdfDocument saves to with PDFBox.
package com.itextpdf.kernel.pdf;

import java.io.File;

public class PdfWriter {
    final File file;

    public PdfWriter(File file) {
        this.file = file;
    }

    public void close() {
    }
}
