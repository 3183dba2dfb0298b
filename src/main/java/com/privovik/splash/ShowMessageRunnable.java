/*
 * Shows a message on the splash screen when run: it reveals the message container and fills the
 * message text and button label from strings captured at construction. As a Runnable, the change
 * happens only when it is posted or executed.
 */
package com.privovik.splash;

import com.privovik.splash.databinding.FragmentSplashBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ShowMessageRunnable implements Runnable {
    public final FragmentSplashBinding $this_apply;
    public final String $buttonText;
    public final String $messageText;

    public ShowMessageRunnable(FragmentSplashBinding binding, String messageText, String buttonText) {
        this.$this_apply = binding;
        this.$messageText = messageText;
        this.$buttonText = buttonText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashFragment.Companion companion = SplashFragment.Companion;
        FragmentSplashBinding binding = this.$this_apply;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        String messageText = this.$messageText;
        Intrinsics.checkNotNullParameter(messageText, "$resolvedMsgText");
        String buttonText = this.$buttonText;
        Intrinsics.checkNotNullParameter(buttonText, "$resolvedButtonText");
        // 0 is View.VISIBLE, so the container is shown and then both texts are filled in the same
        // pass.
        binding.messageContainer.setVisibility(0);
        binding.messageText.setText(messageText);
        binding.messageButton.setText(buttonText);
    }
}
