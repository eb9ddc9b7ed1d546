/*
 * Loads name/value pairs from the internal file values/strings.xml into a map once, when the
 * single shared instance is first requested, and answers lookups from that map. setInstance drops
 * the instance, so the next getInstance builds a new one and reads the file again.
 */
package com.evmemex.io;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class Sabitler {

    private static Sabitler uniqueInstance;
    private Map<String, String> stringMap = new HashMap<String, String>();

    public static Sabitler getInstance() {
        if (uniqueInstance == null) {
            uniqueInstance = new Sabitler();
        }
        return uniqueInstance;
    }

    public static void setInstance() {
        if (uniqueInstance != null) {
            uniqueInstance = null;
        }
    }

    private Sabitler() {
        readStrings();
    }

    private void readStrings() {
        FileHandle fileHandle = Gdx.files.internal("values/strings.xml");
        InputStream inputStream = fileHandle.read();
        Scanner scanner = new Scanner(inputStream);
        // The loop is bounded by the file's byte length, which is never below its line count, so
        // every line can be reached. Each pass consumes one line, or several for a value that
        // spans lines.
        for (int i = 0; i < fileHandle.length(); i++) {
            if (scanner.hasNext()) {
                String inputLine = scanner.nextLine();
                int indexTag = inputLine.indexOf("<string name=");
                // For <string name="title">Hi</string>, the key is the text between the first and
                // last double quote, title. The value runs from after the first > to the last </,
                // Hi. For a value that spans lines, the key bounds come from its first line only.
                int indexKeyBegin = inputLine.indexOf("\"") + 1;
                int indexKeyEnd = inputLine.lastIndexOf("\"");
                int indexValueBegin = inputLine.indexOf(">") + 1;
                int indexValueEnd = inputLine.lastIndexOf("</");
                // A value that runs on over the following lines is read up to its closing tag.
                while (indexTag != -1 && indexValueEnd == -1 && scanner.hasNextLine()) {
                    inputLine += "\n" + scanner.nextLine();
                    indexValueEnd = inputLine.lastIndexOf("</");
                }
                if (indexTag != -1) {
                    stringMap.put(inputLine.substring(indexKeyBegin, indexKeyEnd), inputLine.substring(indexValueBegin, indexValueEnd));
                }
            }
        }
        scanner.close();
    }

    /**
     * The value read for the given name, or null when the file has none.
     */
    public String getString(String name) {
        return stringMap.get(name);
    }
}
