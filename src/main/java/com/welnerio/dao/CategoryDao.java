/*
 * Reads the categories with a given status from the bundled database into Category objects. Each
 * call prepares the database, opens it, runs one parameterised query, walks the cursor and closes
 * both cursor and helper.
 */
package com.welnerio.dao;

import android.content.Context;
import android.database.Cursor;

import com.welnerio.core.DatabaseHelper;
import com.welnerio.model.Category;

import java.io.IOException;
import java.util.ArrayList;

public class CategoryDao {
    private DatabaseHelper dbHelper;

    public CategoryDao(Context context) {
        dbHelper = new DatabaseHelper(context);
    }

    public ArrayList<Category> findByStatus(int status) {
        ArrayList<Category> result = new ArrayList<>();
        try {
            dbHelper.prepareDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        dbHelper.openDatabase();
        // Columns are read by position (0 id, 1 name, 2 icon, 3 status), so the table's column
        // order must stay the same. The status int is passed as a string bound argument.
        Cursor cursor = dbHelper.query("Select * from category where status = ?", new String[]{status + ""});
        // On an empty result, moveToFirst leaves the cursor after the last row. The loop body then
        // never runs and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Category category = new Category();
            category.id = cursor.getInt(0);
            category.name = cursor.getString(1);
            category.icon = cursor.getString(2);
            category.status = cursor.getInt(3);
            result.add(category);
            cursor.moveToNext();
        }
        cursor.close();
        dbHelper.close();
        return result;
    }
}
