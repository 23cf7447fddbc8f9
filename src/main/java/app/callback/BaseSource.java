package app.callback;

import q2.PanelSwitchDialog;

public abstract class BaseSource extends PanelSwitchDialog {

    /**
     * Always passes null to the PanelSwitchDialog constructor.
     */
    protected BaseSource() {
        super(null);
    }
}
