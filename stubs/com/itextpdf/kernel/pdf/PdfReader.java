// Stands in for iText 7 kernel's PdfReader (AGPL, not used): the file and password that PdfDocument opens with PDFBox.
package com.itextpdf.kernel.pdf;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;

public class PdfReader implements Closeable {
    final File file;
    final String password;
    PDDocument document;

    public PdfReader(String filename) throws IOException {
        this(filename, new ReaderProperties());
    }

    public PdfReader(String filename, ReaderProperties properties) throws IOException {
        file = new File(filename);
        if (!file.isFile()) throw new FileNotFoundException(filename);
        password = properties.password == null ? "" : new String(properties.password);
    }

    public boolean isEncrypted() {
        return document != null && document.isEncrypted();
    }

    @Override
    public void close() throws IOException {
        if (document != null) document.close();
    }
}
