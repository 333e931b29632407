package com.synerex.mobiledex.v1.access.persistance.storage;

import android.database.Cursor;

import com.synerex.dex.data.Definition;
import com.synerex.dex.data.Word;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads definitions from the downloaded offline database.
 */
public class DBDefinitionManager {
    /**
     * The word is spliced in with String.format, so it must be quote-escaped before use. The
     * source name is fetched by joining lexem, lexem_definition, definition and source. Every
     * lexem spelled as the word counts, and each definition keeps its own id.
     */
    private static final String QUERY =
            "SELECT D.definition_id AS id, shortname, definition FROM ("
                    + " (( SELECT definition_id FROM lexem_definition WHERE lexem_id IN (SELECT id FROM lexem WHERE inflection_dia='%s')) AS L"
                    + " INNER JOIN (select id as definition_id, source_id, definition FROM definition) AS D ON L.definition_id = D.definition_id) as R"
                    + " INNER JOIN (select id, shortname FROM source) AS S ON R.source_id = S.id )";

    private static DBDefinitionManager mInstance = new DBDefinitionManager();

    public static DBDefinitionManager instance() {
        return mInstance;
    }

    private DBDefinitionManager() {
    }

    public List<Definition> getDefinitionsForWord(Word word) {
        List<Definition> definitions = new ArrayList<Definition>();

        // Escape quotes so the word cannot break out of the SQL string literal
        String wordValue = word.getWord();
        if (wordValue != null) {
            // Doubling quotes keeps the word inside the SQL literal, so "it's" becomes "it''s". A
            // null word is formatted as the text null.
            wordValue = wordValue.replace("'", "''");
        }
        String query = String.format(QUERY, wordValue);
        Cursor cursor = DBStorageManager.instance().select(query);
        // An unknown word gives an empty list, not null.
        while (cursor.moveToNext()) {
            Definition definition = new Definition();

            definition.setId(cursor.getString(cursor.getColumnIndex("id")));
            definition.setInternalRep(cursor.getString(cursor.getColumnIndex("definition")));
            definition.setSourceName(cursor.getString(cursor.getColumnIndex("shortname")));
            definitions.add(definition);
        }
        cursor.close();
        return definitions;
    }
}
