// Stand-in for WorkManager's Operation interface: DEFAULT_ACTION is its IN_PROGRESS state.
package app.tools;

import app.state.ImageSaver;

public interface ResetClickListener {
    ImageSaver DEFAULT_ACTION = new ImageSaver() {
        @Override
        public String toString() {
            return "IN_PROGRESS";
        }
    };
}
