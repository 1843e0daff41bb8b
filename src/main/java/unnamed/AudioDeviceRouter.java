/*
 * Audio device callback that makes its AudioDeviceManager recompute capabilities from its context,
 * attributes and routed device whenever devices are added or removed.
 */
package unnamed;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;

import j$.util.Objects;

public final class AudioDeviceRouter extends AudioDeviceCallback {
    public final AudioDeviceManager owner;

    public AudioDeviceRouter(AudioDeviceManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices) {
        AudioDeviceManager manager = this.owner;
        manager.onCapabilitiesChanged(IntentParser.compute(manager.context, manager.attributes, manager.routedDevice));
    }

    @Override
    public final void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices) {
        AudioDeviceManager manager = this.owner;
        RewardedCallbackWrapper routedDevice = manager.routedDevice;
        String logTag = Constants.tag;
        int count = removedDevices.length;

        // If the routed device is among the removed ones, it is cleared before recomputing, so the
        // new capabilities don't rest on a device that is gone.
        for (int i = 0; i < count; ++i) {
            if (Objects.equals(removedDevices[i], routedDevice)) {
                manager.routedDevice = null;
                break;
            }
        }

        manager.onCapabilitiesChanged(IntentParser.compute(manager.context, manager.attributes, manager.routedDevice));
    }
}
