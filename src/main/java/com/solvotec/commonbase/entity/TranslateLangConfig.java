/*
 * Holds the source and target languages for one targetUid, each an optional LanguageInfo. The id
 * getters return 0 for a language that is not set. For a null language, the name getters return
 * the app's auto-detect string; otherwise they prefer subName and fall back to mainName when
 * subName is empty. The parcel carries targetUid as a string followed by the two nested
 * LanguageInfo objects.
 */
package com.solvotec.commonbase.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.base.BaseApplication;

import com.solvotec.commonbase.R;

public class TranslateLangConfig implements Parcelable {
    public String targetUid;
    public LanguageInfo originalLang;// 翻译前原语言
    public LanguageInfo targetLang;// 翻译后目标语言

    public TranslateLangConfig(String targetUid, LanguageInfo originalLang, LanguageInfo targetLang) {
        this.targetUid = targetUid;
        this.originalLang = originalLang;
        this.targetLang = targetLang;
    }

    /**
     * 获取原语言id,未设置时返回0
     */
    public int getOriginalLangId() {
        return originalLang == null ? 0 : originalLang.id;
    }

    /**
     * For example, subName "" with mainName "X" gives "X", and a null originalLang gives the
     * auto_detect_lang string.
     */
    public String getOriginalLangName() {
        return originalLang == null ?
                BaseApplication.getInstance().getString(R.string.auto_detect_lang) :
                (TextUtils.isEmpty(originalLang.subName) ? originalLang.mainName : originalLang.subName);
    }

    /**
     * 获取目标语言id,未设置时返回0
     */
    public int getTargetLangId() {
        return targetLang == null ? 0 : targetLang.id;
    }


    /**
     * Uses the same rule as getOriginalLangName, so a null target language also shows the
     * auto-detect string.
     */
    public String getTargetLangName() {
        return targetLang == null ?
                BaseApplication.getInstance().getString(R.string.auto_detect_lang) :
                (TextUtils.isEmpty(targetLang.subName) ? targetLang.mainName : targetLang.subName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.targetUid);
        // Writes each language with its class name. A null language round-trips as null, which
        // keeps the id getters at 0.
        dest.writeParcelable(this.originalLang, flags);
        dest.writeParcelable(this.targetLang, flags);
    }

    public TranslateLangConfig(Parcel in) {
        this.targetUid = in.readString();
        // Passes LanguageInfo's class loader so both nested languages are rebuilt through
        // LanguageInfo's creator, in write order.
        this.originalLang = in.readParcelable(LanguageInfo.class.getClassLoader());
        this.targetLang = in.readParcelable(LanguageInfo.class.getClassLoader());
    }

    public static final Creator<TranslateLangConfig> CREATOR = new Creator<TranslateLangConfig>() {
        @Override
        public TranslateLangConfig createFromParcel(Parcel source) {
            return new TranslateLangConfig(source);
        }

        @Override
        public TranslateLangConfig[] newArray(int size) {
            return new TranslateLangConfig[size];
        }
    };
}
