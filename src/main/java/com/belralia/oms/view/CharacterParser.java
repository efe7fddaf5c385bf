package com.belralia.oms.view;

/**
 * Shared parser of the contact lists' index letters; one instance per process.
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }
}
