// Stands in for AndroidPdfViewer's PDFView (a native renderer, not served): load() opens the file with PDFBox
// after the current message, as the real view decodes in the background, and reports a wrong password or a
// damaged file to onError; it draws no pages.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.shockwave.pdfium.PdfPasswordException;
import java.io.File;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

public class PDFView extends View {
    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final File file;
        private String password;
        private OnErrorListener onErrorListener;

        Configurator(File file) {
            this.file = file;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public void load() {
            new Handler(Looper.getMainLooper()).post(() -> {
                Throwable error = null;
                try (PDDocument document = PDDocument.load(file, password == null ? "" : password)) {
                } catch (InvalidPasswordException e) {
                    error = new PdfPasswordException(e.getMessage());
                } catch (Exception e) {
                    error = e;
                }
                if (error == null) invalidate();
                else if (onErrorListener != null) onErrorListener.onError(error);
                else Log.e("PDFView", "load failed", error);
            });
        }
    }
}
