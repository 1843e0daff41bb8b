/*
 * Kotlin callback that updates a DownloadDialogFragment's views. Which value it accepts depends on
 * the mode fixed at construction. Mode 0 takes an Integer percentage and updates the progress bar
 * and title. Mode 1 takes a DownloadState and updates the message, progress, action button or
 * dialog according to that state. Any other mode takes a Boolean that shows or hides the action
 * button. Each path reads the fragment's binding and viewModel when it runs, and fails with an
 * exception if either is null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.android.customization.picker.dialog.DownloadDialogFragment;

import java.util.Arrays;
import java.util.Objects;

import launcher.novel.launcher.app.v2.R;
import kotlin.jvm.functions.Function1;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class DownloadDialogUpdater implements Function1 {

  public final int mode;
  public final DownloadDialogFragment fragment;

  public DownloadDialogUpdater(DownloadDialogFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object obj) {
    // The mode is fixed for this instance, so a mismatched argument type fails with a
    // ClassCastException.
    switch (mode) {
      case 0:
        DownloadDialogFragment fragment = this.fragment;
        int intValue = ((Integer) obj).intValue();
        DownloadDialogBinding downloadDialogBinding = fragment.binding;
        Objects.requireNonNull(downloadDialogBinding);
        downloadDialogBinding.progressBar.setProgress(intValue);
        DownloadDialogBinding downloadDialogBinding2 = fragment.binding;
        Objects.requireNonNull(downloadDialogBinding2);
        String title = fragment.getString(R.string.download_dialog_title);
        // The title resource is used as a format string with one argument. For progress 42 the
        // argument is "42%", substituted into the title text.
        String format = String.format(title, Arrays.copyOf(new Object[]{intValue + "%"}, 1));
        downloadDialogBinding2.titleText.setText(format);
        break;
      case 1:
        DownloadDialogFragment fragment2 = this.fragment;
        DownloadState downloadState = (DownloadState) obj;
        Objects.requireNonNull(downloadState);
        // The branch is chosen by the constant's position in DownloadState. Reordering the enum's
        // constants changes which screen each state produces.
        int ordinal = downloadState.ordinal();
        if (ordinal == 0) {
          DownloadDialogBinding downloadDialogBinding6 = fragment2.binding;
          Objects.requireNonNull(downloadDialogBinding6);
          // Ordinal 0 takes the progress bar out of indeterminate mode, so later percentage
          // updates are drawn, and refreshes the message.
          downloadDialogBinding6.progressBar.setIndeterminate(false);
          DownloadDialogBinding downloadDialogBinding7 = fragment2.binding;
          Objects.requireNonNull(downloadDialogBinding7);
          TextView textView3 = downloadDialogBinding7.messageText;
          DownloadViewModel downloadViewModel3 = fragment2.viewModel;
          if (downloadViewModel3 != null) {
            textView3.setText(downloadViewModel3.getMessageText());
          } else {
            LiveEffectUtils.throwUninitialized("viewModel");
            throw null;
          }
        } else if (ordinal == 1) {
          DownloadDialogBinding downloadDialogBinding8 = fragment2.binding;
          Objects.requireNonNull(downloadDialogBinding8);
          // Ordinal 1 fills the bar and sets the title to the literal "100%" rather than the
          // formatted title string.
          downloadDialogBinding8.progressBar.setProgress(100);
          DownloadDialogBinding downloadDialogBinding9 = fragment2.binding;
          Objects.requireNonNull(downloadDialogBinding9);
          downloadDialogBinding9.titleText.setText("100%");
          DownloadDialogBinding downloadDialogBinding10 = fragment2.binding;
          Objects.requireNonNull(downloadDialogBinding10);
          TextView textView4 = downloadDialogBinding10.messageText;
          DownloadViewModel downloadViewModel4 = fragment2.viewModel;
          if (downloadViewModel4 != null) {
            textView4.setText(downloadViewModel4.getMessageText());
          } else {
            LiveEffectUtils.throwUninitialized("viewModel");
            throw null;
          }
        } else if (ordinal != 2) {
          if (ordinal == 3) {
            // State 3 closes the dialog; any ordinal beyond 3 is rejected with
            // NoWhenBranchMatchedException.
            fragment2.dismiss();
          } else {
            throw new NoWhenBranchMatchedException();
          }
        } else {
          // Ordinal 2 refreshes the message and relabels the action button.
          DownloadDialogBinding downloadDialogBinding11 = fragment2.binding;
          Objects.requireNonNull(downloadDialogBinding11);
          TextView textView5 = downloadDialogBinding11.messageText;
          DownloadViewModel downloadViewModel6 = fragment2.viewModel;
          if (downloadViewModel6 != null) {
            textView5.setText(downloadViewModel6.getMessageText());
            DownloadDialogBinding downloadDialogBinding12 = fragment2.binding;
            Objects.requireNonNull(downloadDialogBinding12);
            TextView textView6 = downloadDialogBinding12.actionButton;
            DownloadViewModel downloadViewModel7 = fragment2.viewModel;
            if (downloadViewModel7 != null) {
              DownloadState value = (DownloadState) downloadViewModel7.state.getValue();
              // Reads the current state back from the view model rather than using the argument;
              // a failed download shows retry, everything else, including an absent value, shows
              // cancel.
              textView6.setText(value == DownloadState.FAILED ? R.string.download_dialog_retry : R.string.download_dialog_cancel);
            } else {
              LiveEffectUtils.throwUninitialized("viewModel");
              throw null;
            }
          } else {
            LiveEffectUtils.throwUninitialized("viewModel");
            throw null;
          }
        }
        break;
      default:
        DownloadDialogFragment fragment3 = this.fragment;
        // Every mode other than 0 and 1 reaches this branch, so the argument must be a Boolean.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        DownloadDialogBinding downloadDialogBinding13 = fragment3.binding;
        Objects.requireNonNull(downloadDialogBinding13);
        // A hidden button is GONE, so it also gives up its layout
        // space.
        downloadDialogBinding13.actionButton.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        break;
    }
    // Every path returns Unit.INSTANCE, as a Kotlin Unit-returning function type requires.
    return Unit.INSTANCE;
  }
}
