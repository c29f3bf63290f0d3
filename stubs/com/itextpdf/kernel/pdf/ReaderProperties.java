// Stands in for iText 7 kernel's ReaderProperties (AGPL, not used): carries the password for PDFBox.
package com.itextpdf.kernel.pdf;

public class ReaderProperties {
    byte[] password;

    public ReaderProperties setPassword(byte[] password) {
        this.password = password;
        return this;
    }
}
