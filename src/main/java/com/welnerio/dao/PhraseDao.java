/*
 * Loads all phrases of one category from the bundled database and returns them as a new list. It
 * uses the same prepare, open, query and close sequence as the category lookup.
 */
package com.welnerio.dao;

import android.content.Context;
import android.database.Cursor;

import com.welnerio.core.DatabaseHelper;
import com.welnerio.model.Phrase;

import java.io.IOException;
import java.util.ArrayList;

public class PhraseDao {
    private DatabaseHelper dbHelper;

    public PhraseDao(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public ArrayList<Phrase> findByCategory(int cateid) {
        ArrayList<Phrase> result = new ArrayList<>();
        try {
            // An IOException here is only printed. Copy failures inside prepareDatabase are raised
            // as Error instead, and that is not caught here.
            dbHelper.prepareDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dbHelper.openDatabase();
        // Column positions 0 to 6 map to id, category id, content, translation, pronunciation,
        // audio and status. Reordering the table's columns would put values into the wrong fields.
        Cursor cursor = dbHelper.query("Select * from phrase where category_id = ?", new String[]{cateid + ""});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Phrase phrase = new Phrase();
            phrase.id = cursor.getInt(0);
            phrase.categoryId = cursor.getInt(1);
            phrase.content = cursor.getString(2);
            phrase.translation = cursor.getString(3);
            phrase.pronunciation = cursor.getString(4);
            phrase.audio = cursor.getString(5);
            phrase.status = cursor.getInt(6);
            result.add(phrase);
            cursor.moveToNext();
        }
        cursor.close();
        dbHelper.close();
        return result;
    }
}
