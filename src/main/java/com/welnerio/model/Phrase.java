package com.welnerio.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A row of the phrase table: content is the English text, translation the Vietnamese one and
 * audio the name of its sound in res/raw.
 */
public class Phrase implements Parcelable {
    public int id;
    public int categoryId;
    public String content;
    public String translation;
    public String pronunciation;
    public String audio;
    public int status;

    public static final Creator<Phrase> CREATOR = new Creator<Phrase>() {
        @Override
        public Phrase createFromParcel(Parcel in) {
            Phrase phrase = new Phrase();
            phrase.id = in.readInt();
            phrase.categoryId = in.readInt();
            phrase.content = in.readString();
            phrase.translation = in.readString();
            phrase.pronunciation = in.readString();
            phrase.audio = in.readString();
            phrase.status = in.readInt();
            return phrase;
        }

        @Override
        public Phrase[] newArray(int size) {
            return new Phrase[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getTitle() {
        return content;
    }

    public String getTitleVi() {
        return translation;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public String getSoundPath() {
        return audio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(categoryId);
        dest.writeString(content);
        dest.writeString(translation);
        dest.writeString(pronunciation);
        dest.writeString(audio);
        dest.writeInt(status);
    }
}
