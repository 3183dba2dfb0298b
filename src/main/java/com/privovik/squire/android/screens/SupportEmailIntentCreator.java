/*
 * Builds an email intent addressed to the fixed address in email, with the subject and body given
 * at construction. create takes a Context and returns the Intent without starting it.
 */
package com.privovik.squire.android.screens;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

import com.github.terrakok.cicerone.androidx.Creator;

public final class SupportEmailIntentCreator implements Creator {

    public final String email = "techsupport@support.example";

    public final String subject;

    public final String text;

    public SupportEmailIntentCreator(String subject, String text) {
        this.subject = subject;
        this.text = text;
    }

    @Override
    public final Object create(Object obj) {
        Context context = (Context) obj;
        String email = this.email;
        Intrinsics.checkNotNullParameter(email, "$email");
        // SENDTO with a bare mailto: URI lets only email apps handle the intent. The recipient is
        // put in EXTRA_EMAIL as a one-element array because that extra takes a String array.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.putExtra("android.intent.extra.EMAIL", new String[]{email});
        intent.putExtra("android.intent.extra.SUBJECT", this.subject);
        intent.putExtra("android.intent.extra.TEXT", this.text);
        intent.setData(Uri.parse("mailto:"));
        return intent;
    }
}
