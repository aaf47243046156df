/*
 * Two language hooks: return a Context built from a new base, and apply the language to an
 * activity.
 */
package com.luck.picture.lib.language;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

public interface PicSelectorLangAdapter {

    Context attachContext(Context newBase);

    void applyLang(AppCompatActivity activity);
}
