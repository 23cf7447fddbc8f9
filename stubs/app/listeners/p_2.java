// Stand-in for appcompat's obfuscated menu builder (named app.listeners.p_2): it is appcompat's
// MenuBuilder under the name the code uses.
package app.listeners;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

public class p_2 extends MenuBuilder {
    public p_2(Context context) {
        super(context);
    }
}
