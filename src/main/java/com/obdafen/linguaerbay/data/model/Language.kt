/*
 * Lists the languages the word packs cover. Each language's code is what the settings store keeps.
 */
package com.obdafen.linguaerbay.data.model

/** The languages the bundled word packs cover; [code] names the pack files. */
enum class Language(val code: String, val displayName: String, val flag: String) {
    English("en", "English", "\uD83C\uDDEC\uD83C\uDDE7"),
    Turkish("tr", "T\u00fcrk\u00e7e", "\uD83C\uDDF9\uD83C\uDDF7"),
}
