/*
 * Abstract PanelSwitchDialog base whose constructor always passes null to the superclass.
 */
package app.callback;

import app.core.PanelSwitchDialog;

public abstract class BaseSource extends PanelSwitchDialog {

    protected BaseSource() {
        super(null);
    }
}
