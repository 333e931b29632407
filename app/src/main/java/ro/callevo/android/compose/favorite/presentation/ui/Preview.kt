package ro.callevo.android.compose.favorite.presentation.ui

import ro.callevo.android.compose.favorite.presentation.model.FavoriteDefinitionUi

/**
 * Sample favorite for previews. html holds the entry as HTML markup (bold, italic and abbr
 * tags), while text and listen hold the same text with the tags removed, so a preview can show either form.
 * The abbr attribute quotes are escaped twice, so the string itself contains backslash-quote pairs
 * rather than bare quotes.
 */
val previewFavoriteDefinitionUi = FavoriteDefinitionUi(
    id = "1",
    html = "<b>BROÁSCĂ,</b> <i>broaște,</i> <abbr class=\\\"abbrev\\\" data-html=\\\"true\\\" title=\\\"substantiv feminin\\\">s. f.</abbr> <b>I.</b> Nume dat mai multor animale amfibii din clasa batracienilor, fără coadă, cu picioarele dinapoi mai lungi, adaptate pentru sărit, cu gura largă și ochii bulbucați. ◊ <i>Broască râioasă</i> = gen de broaște cu pielea acoperită de negi, din care, în caz de primejdie, se elimină un lichid iritant. ◊ <abbr class=\\\"abbrev\\\" data-html=\\\"true\\\" title=\\\"expresie\\\">Expr.</abbr> <i>Ochi de broască</i> = ochi bulbucați. ◊ Compus: <i>broască-țestoasă</i> = nume dat mai multor specii de reptile cu corpul închis într-o carapace osoasă, dintre care unele trăiesc pe uscat <i>(Testudo graeca</i> și <i>hermanni),</i> iar altele în apă <i>(Emys orbicularis).</i> <b>II. 1.</b> Compus: <i>broasca-apei</i> = plantă erbacee acvatică cu frunze lucioase, cufundate în apă, și cu flori verzui <i>(Potamogeton lucens).</i> <b>2.</b> Plantă arborescentă exotică cu flori mari, galbene și cu frunze groase, cultivată ca plantă de ornament <i>(Opuntia ficus indica).</i> <b>III.</b> Mecanism montat la o ușă, la un sertar etc., pentru a le încuia cu ajutorul unei chei. – <abbr class=\\\"abbrev\\\" data-html=\\\"true\\\" title=\\\"limba latină\\\">Lat.</abbr> <b>*brosca.</b>",
    text = "BROÁSCĂ, broaște, s. f. I. Nume dat mai multor animale amfibii din clasa batracienilor, fără coadă, cu picioarele dinapoi mai lungi, adaptate pentru sărit, cu gura largă și ochii bulbucați. ◊ Broască râioasă = gen de broaște cu pielea acoperită de negi, din care, în caz de primejdie, se elimină un lichid iritant. ◊ Expr. Ochi de broască = ochi bulbucați. ◊ Compus: broască-țestoasă = nume dat mai multor specii de reptile cu corpul închis într-o carapace osoasă, dintre care unele trăiesc pe uscat (Testudo graeca și hermanni), iar altele în apă (Emys orbicularis). II. 1. Compus: broasca-apei = plantă erbacee acvatică cu frunze lucioase, cufundate în apă, și cu flori verzui (Potamogeton lucens). 2. Plantă arborescentă exotică cu flori mari, galbene și cu frunze groase, cultivată ca plantă de ornament (Opuntia ficus indica). III. Mecanism montat la o ușă, la un sertar etc., pentru a le încuia cu ajutorul unei chei. – Lat. *brosca.",
    listen = "BROÁSCĂ, broaște, s. f. I. Nume dat mai multor animale amfibii din clasa batracienilor, fără coadă, cu picioarele dinapoi mai lungi, adaptate pentru sărit, cu gura largă și ochii bulbucați. ◊ Broască râioasă = gen de broaște cu pielea acoperită de negi, din care, în caz de primejdie, se elimină un lichid iritant. ◊ Expr. Ochi de broască = ochi bulbucați. ◊ Compus: broască-țestoasă = nume dat mai multor specii de reptile cu corpul închis într-o carapace osoasă, dintre care unele trăiesc pe uscat (Testudo graeca și hermanni), iar altele în apă (Emys orbicularis). II. 1. Compus: broasca-apei = plantă erbacee acvatică cu frunze lucioase, cufundate în apă, și cu flori verzui (Potamogeton lucens). 2. Plantă arborescentă exotică cu flori mari, galbene și cu frunze groase, cultivată ca plantă de ornament (Opuntia ficus indica). III. Mecanism montat la o ușă, la un sertar etc., pentru a le încuia cu ajutorul unei chei. – Lat. *brosca.",
    sourceName = "Dex '98"
)

/**
 * Two sample favorites with distinct ids, since ids are the list keys.
 */
val PreviewDefinitionUiList: List<FavoriteDefinitionUi> =
    listOf(previewFavoriteDefinitionUi, previewFavoriteDefinitionUi.copy(id = "2"))
