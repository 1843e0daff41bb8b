/*
 * Decides whether a Format2 can be played through Android audio offload with the given attributes.
 * Each failed check returns OffloadSupport.UNSUPPORTED. A passing format gets an
 * OffloadSupportBuilder result with format support set, and gapless and variable-rate flags filled
 * in from what the device reports.
 */
package unnamed;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.os.Build;

public final class AudioOffloadChecker {
   public final Context applicationContext;
   public Boolean variableRateSupport;

   public AudioOffloadChecker(final Context context) {
      super();
      Context applicationContext;
      if (context == null) {
         applicationContext = null;
      } else {
         applicationContext = context.getApplicationContext();
      }
      this.applicationContext = applicationContext;
   }

   public final OffloadSupport getOffloadSupport(final AudioAttributesHolder attributes, final Format2 format) {
      format.getClass();
      attributes.getClass();
      // Offload queries need API 29, and a sample rate of -1 is rejected before any platform call.
      if (Build.VERSION.SDK_INT < 29 || format.sampleRate == -1) {
         return OffloadSupport.UNSUPPORTED;
      }
      boolean gaplessSupport = false;
      final boolean variableRate;
      // The variable-rate answer is queried from the AudioManager once and cached in the Boolean
      // field; without a context it is cached as false.
      if (this.variableRateSupport != null) {
         variableRate = this.variableRateSupport;
      } else {
         if (this.applicationContext != null) {
            final String parameters = AudioServices.getAudioManager(this.applicationContext)
               .getParameters("offloadVariableRateSupported");
            // Only the exact reply "offloadVariableRateSupported=1" counts as support; a null or
            // any other reply means false.
            this.variableRateSupport = parameters != null && parameters.equals("offloadVariableRateSupported=1");
         } else {
            this.variableRateSupport = Boolean.FALSE;
         }
         variableRate = this.variableRateSupport;
      }
      final String mimeType = format.sampleMimeType;
      mimeType.getClass();
      final int encoding = MimeTypeUtil.getEncoding(mimeType, format.codecs);
      // An encoding of 0 from MimeTypeUtil, or an SDK older than the level Constants gives for
      // that encoding, means unsupported.
      if (encoding == 0 || Build.VERSION.SDK_INT < Constants.getApiLevelForEncoding(encoding)) {
         return OffloadSupport.UNSUPPORTED;
      }
      final int channelMask = Constants.getChannelMask(format.channelCount);
      if (channelMask == 0) {
         return OffloadSupport.UNSUPPORTED;
      }
      AudioFormat offloadedPlaybackSupported;
      // AudioFormat.Builder throws IllegalArgumentException for values it rejects, which is
      // treated as unsupported.
      try {
         offloadedPlaybackSupported = new AudioFormat.Builder()
            .setSampleRate(format.sampleRate)
            .setChannelMask(channelMask).setEncoding(encoding).build();
      } catch (final IllegalArgumentException ex) {
         return OffloadSupport.UNSUPPORTED;
      }
      if (Build.VERSION.SDK_INT >= 31) {
         final int playbackOffloadSupport = AudioManager.getPlaybackOffloadSupport(offloadedPlaybackSupported, attributes.getPlatformHolder().audioAttributes);
         // On API 31 and up the platform returns a support level: 0 means not supported, and 2
         // (gapless offload) is honoured only above API 32.
         if (playbackOffloadSupport == 0) {
            return OffloadSupport.UNSUPPORTED;
         }
         final OffloadSupportBuilder builder = new OffloadSupportBuilder();
         if (Build.VERSION.SDK_INT > 32 && playbackOffloadSupport == 2) {
            gaplessSupport = true;
         }
         builder.formatSupported = true;
         builder.gaplessSupported = gaplessSupport;
         builder.variableRateSupported = variableRate;
         return builder.build();
      } else if (!AudioManager.isOffloadedPlaybackSupported(offloadedPlaybackSupported, attributes.getPlatformHolder().audioAttributes)) {
         return OffloadSupport.UNSUPPORTED;
      } else {
         final OffloadSupportBuilder fallbackBuilder = new OffloadSupportBuilder();
         fallbackBuilder.formatSupported = true;
         fallbackBuilder.variableRateSupported = variableRate;
         return fallbackBuilder.build();
      }
   }

}
