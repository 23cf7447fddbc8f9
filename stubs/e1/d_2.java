// Stand-in for a Firebase Remote Config lambda (obfuscated e1.d_2, merged class id 4):
// new d_2(remoteConfig, 4, settings) is setConfigSettingsAsync's body, run by Tasks.call on the
// config's executor: it stores the settings.
package e1;

import java.util.concurrent.Callable;

public final class d_2 implements Callable<Void> {
    private final G4.b_2 remoteConfig;
    private final int id;
    private final Object argument;

    public d_2(G4.b_2 remoteConfig, int id, Object argument) {
        this.remoteConfig = remoteConfig;
        this.id = id;
        this.argument = argument;
    }

    @Override
    public Void call() {
        switch (id) {
            case 4:
            default:
                remoteConfig.setConfigSettings((d0.B_2) argument);
                return null;
        }
    }
}
