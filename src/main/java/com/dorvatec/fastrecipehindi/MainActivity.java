/*
 * Shows the recipe index: it calls the helper's copy step, reads the "recipes" table back as a
 * JSON array string, turns each row into a map, and binds those maps to a two-line list. Each
 * failure is logged rather than thrown, so the screen always gets an adapter, possibly with fewer
 * rows or none.
 */
package com.dorvatec.fastrecipehindi;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.dorvatec.util.SqlLiteDbHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Recipe index: lists each recipe's title and text from the prebuilt database in assets.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Tests read the adapter through this field after setup.
     */
    public ListView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        list = findViewById(R.id.list);
        SqlLiteDbHelper dbHelper = new SqlLiteDbHelper(this);
        try {
            // An IOException here is only logged, and reading the table below still goes ahead.
            dbHelper.CopyDataBaseFromAsset();
        } catch (IOException e) {
            Log.e("Error", String.valueOf(e));
        }
        List<Map<String, String>> recipes = new ArrayList<>();
        try {
            // As the helper test shows, each row is one JSON object and NULL columns are left out,
            // so optString gives "" for a missing title or recipe.
            JSONArray rows = new JSONArray(dbHelper.getAllValurFromTable("recipes"));
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                Map<String, String> recipe = new HashMap<>();
                recipe.put("title", row.optString("title"));
                recipe.put("recipe", row.optString("recipe"));
                recipes.add(recipe);
            }
        } catch (JSONException e) {
            // Rows added before a parse error stay in the list, so a bad row cuts the index short
            // instead of emptying it.
            Log.e("Error", String.valueOf(e));
        }
        // The two arrays pair by position: "title" goes to text1, the first line, and "recipe" to
        // text2.
        list.setAdapter(new SimpleAdapter(this, recipes, android.R.layout.simple_list_item_2,
                new String[]{"title", "recipe"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }
}
