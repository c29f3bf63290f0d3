// Stands in for iText 7 kernel's BadPasswordException (AGPL, not used): thrown on PDFBox's InvalidPasswordException.
package com.itextpdf.kernel.crypto;

public class BadPasswordException extends RuntimeException {
    public BadPasswordException(String message, Throwable cause) {
        super(message, cause);
    }
}
