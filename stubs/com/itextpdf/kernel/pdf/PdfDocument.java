// Stands in for iText 7 kernel's PdfDocument (AGPL, not used): opens the reader's file with PDFBox; with a
// writer, close() saves it there without its encryption.
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.crypto.BadPasswordException;
import java.io.Closeable;
import java.io.IOException;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class PdfDocument implements Closeable {
    private final PdfReader reader;
    private final PdfWriter writer;

    public PdfDocument(PdfReader reader) throws IOException {
        this(reader, null);
    }

    public PdfDocument(PdfReader reader, PdfWriter writer) throws IOException {
        this.reader = reader;
        this.writer = writer;
        try {
            reader.document = PDDocument.load(reader.file, reader.password);
        } catch (InvalidPasswordException e) {
            throw new BadPasswordException(e.getMessage(), e);
        }
    }

    public int getNumberOfPages() {
        return reader.document.getNumberOfPages();
    }

    @Override
    public void close() throws IOException {
        if (writer != null) {
            reader.document.setAllSecurityToBeRemoved(true);
            reader.document.save(writer.file);
        }
        reader.close();
    }
}
