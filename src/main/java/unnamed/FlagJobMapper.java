/*
 * Bundles several unrelated mapping steps in one Mapper, chosen by the action code, with the
 * target object cast to a different type in each branch. Action 0 copies flag values from a JSON
 * object into shared preferences and records an update time. Action 1 attaches a result listener
 * to a response and shows it. Actions 4 to 6 turn a signal error into a logged placeholder result.
 * The remaining actions read or fill in their target.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.zzb;
import com.google.android.gms.ads.internal.zzv;

import java.util.ArrayList;

import org.json.JSONObject;

public final class FlagJobMapper implements Mapper {
    /**
     * Selects the branch of apply; values 7 and above all take the default branch.
     */
    public final int action;
    /**
     * Interpreted differently for each action, so it must have the type that action casts it to.
     */
    public final Object target;

    public FlagJobMapper(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.action) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                // touches AdsFlags so that its static fields are initialized
                AdFlag adFlag = AdsFlags.firstFlag;
                zzbd.zzb();
                // When no preferences are available, nothing is written, the timestamp is left
                // alone, and the result is still null.
                SharedPreferences sharedPreferences = PreferenceStore.get((Context) ((PreferenceHelper) this.target).context);
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    zzbd.zza().getClass();
                    for (AdFlag adFlag2 : (ArrayList<AdFlag>) zzbd.zza().flags) {
                        // Only flags of type 1 are persisted; all other flags are skipped.
                        if (adFlag2.type == 1) {
                            Object extract = adFlag2.extract(jSONObject);
                            // valueType picks the putter: 0 boolean, 1 int, 2 long, 3 float, and
                            // any other value is stored as a string. A cast fails with
                            // ClassCastException if the extracted value does not match that type.
                            switch (adFlag2.valueType) {
                                case 0:
                                    edit.putBoolean(adFlag2.key, (Boolean) extract);
                                    break;
                                case 1:
                                    edit.putInt(adFlag2.key, (Integer) extract);
                                    break;
                                case 2:
                                    edit.putLong(adFlag2.key, (Long) extract);
                                    break;
                                case 3:
                                    edit.putFloat(adFlag2.key, (Float) extract);
                                    break;
                                default:
                                    edit.putString(adFlag2.key, (String) extract);
                                    break;
                            }
                        }
                    }
                    // The whole JSON is also stored under one key beside the individual flag
                    // values; null input is only logged.
                    if (jSONObject != null) {
                        edit.putString("flag_configuration", jSONObject.toString());
                    } else {
                        zzo.zzg("Flag Json is null.");
                    }
                    zzbd.zzb();
                    // commit writes synchronously, so the flags are saved before the update time
                    // is recorded in the second preferences file.
                    edit.commit();
                    SharedPreferences sharedPreferences2 = (SharedPreferences) ((PreferenceHelper) this.target).jsPreferences;
                    if (sharedPreferences2 != null) {
                        SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                        ((ConfigHolder) zzv.zzD()).getClass();
                        // apply writes asynchronously and stores the current wall-clock time in
                        // milliseconds.
                        edit2.putLong("js_last_update", System.currentTimeMillis()).apply();
                    }
                }
                return null;
            case 1:
                RequestHolder holder = (RequestHolder) this.target;
                AdResponse response = (AdResponse) obj;
                response.addEventListener("/result", holder.resultListener);
                // The same size value is passed for all four size arguments.
                response.zzN().show(null, holder.size, holder.size, holder.size, holder.size, false, null, new zzb(holder.context, null, null), null, null, holder.adDataStore, holder.sessionTracker, holder.configSource, null, null, null, null, null, null);
                return response;
            case 2:
                return ((ResponseHolder) this.target).getResult();
            case 3:
                SignalProvider provider = (SignalProvider) this.target;
                SignalInput signalInput = (SignalInput) obj;
                return SignalProvider.collect(provider);
            case 4:
                ((SignalCollector) this.target).errorLogger.log("AppSetIdInfoSignal", (Exception) obj);
                // Error branches log under a fixed signal name and return a placeholder result
                // instead of rethrowing.
                return new SignalResult(null, -1, 0);
            case 5:
                ((ErrorLogger) ((GmsSignalHolder) this.target).errorLogger).log("AppSetIdInfoGmscoreSignal", (Exception) obj);
                return new SignalResult(null, -1, 3);
            case 6:
                ((TrustlessSignal) this.target).errorLogger.log("TrustlessTokenSignal", (Exception) obj);
                return new TokenResult(null, 5);
            default:
                // Stores the incoming result on the target and returns that same target object.
                SignalData data = (SignalData) this.target;
                data.resultInfo = (ResultInfo) obj;
                return data;
        }
    }
}
