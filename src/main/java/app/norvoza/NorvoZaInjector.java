package app.norvoza;

import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.NorvoZaDialog;

/**
 * Generated component implements this to inject NorvoZaDialog.
 */
public interface NorvoZaInjector {
    void inject(NorvoZaDialog norvoZaDialog);
}
