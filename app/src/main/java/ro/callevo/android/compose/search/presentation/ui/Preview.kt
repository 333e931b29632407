package ro.callevo.android.compose.search.presentation.ui

import ro.callevo.android.compose.search.presentation.model.DefinitionUi

/**
 * Sample entry for Compose previews. It holds the same dictionary entry in three forms: with HTML
 * markup (bold, italic and abbr tags), with the tags removed, and with the "s. f." and "Lat."
 * abbreviations replaced by their expanded wording. Keeping all three in step lets previews show
 * each rendering of one entry side by side. The text includes Romanian diacritics, the ◊ separator
 * and nested italics inside parentheses. The id is an arbitrary fixed string, and isFavorite is set to
 * true so previews show that variant.
 */
val previewDefinitionUi: DefinitionUi =
    DefinitionUi(
        "12345678",
        """<b>BROÁSCĂ,</b> <i>broaște,</i> <abbr class="abbrev" data-html="true" title="substantiv feminin">s. f.</abbr> <b>I.</b> Nume dat mai multor animale amfibii din clasa batracienilor, fără coadă, cu picioarele dinapoi mai lungi, adaptate pentru sărit, cu gura largă și ochii bulbucați. ◊ <i>Broască râioasă</i> = gen de broaște cu pielea acoperită de negi, din care, în caz de primejdie, se elimină un lichid iritant. ◊ <abbr class="abbrev" data-html="true" title="expresie">Expr.</abbr> <i>Ochi de broască</i> = ochi bulbucați. ◊ Compus: <i>broască-țestoasă</i> = nume dat mai multor specii de reptile cu corpul închis într-o carapace osoasă, dintre care unele trăiesc pe uscat <i>(Testudo graeca</i> și <i>hermanni),</i> iar altele în apă <i>(Emys orbicularis).</i> <b>II. 1.</b> Compus: <i>broasca-apei</i> = plantă erbacee acvatică cu frunze lucioase, cufundate în apă, și cu flori verzui <i>(Potamogeton lucens).</i> <b>2.</b> Plantă arborescentă exotică cu flori mari, galbene și cu frunze groase, cultivată ca plantă de ornament <i>(Opuntia ficus indica).</i> <b>III.</b> Mecanism montat la o ușă, la un sertar etc., pentru a le încuia cu ajutorul unei chei. – <abbr class="abbrev" data-html="true" title="limba latină">Lat.</abbr> <b>*brosca.</b>""",
        """BROÁSCĂ, broaște, s. f. I. Nume dat mai multor animale amfibii din clasa batracienilor, fără coadă, cu picioarele dinapoi mai lungi, adaptate pentru sărit, cu gura largă și ochii bulbucați. ◊ Broască râioasă = gen de broaște cu pielea acoperită de negi, din care, în caz de primejdie, se elimină un lichid iritant. ◊ Expr. Ochi de broască = ochi bulbucați. ◊ Compus: broască-țestoasă = nume dat mai multor specii de reptile cu corpul închis într-o carapace osoasă, dintre care unele trăiesc pe uscat (Testudo graeca și hermanni), iar altele în apă (Emys orbicularis). II. 1. Compus: broasca-apei = plantă erbacee acvatică cu frunze lucioase, cufundate în apă, și cu flori verzui (Potamogeton lucens). 2. Plantă arborescentă exotică cu flori mari, galbene și cu frunze groase, cultivată ca plantă de ornament (Opuntia ficus indica). III. Mecanism montat la o ușă, la un sertar etc., pentru a le încuia cu ajutorul unei chei. – Lat. *brosca.""",
        """BROÁSCĂ, broaște, substantiv feminin I. Nume dat mai multor animale amfibii din clasa batracienilor, fără coadă, cu picioarele dinapoi mai lungi, adaptate pentru sărit, cu gura largă și ochii bulbucați. ◊ Broască râioasă = gen de broaște cu pielea acoperită de negi, din care, în caz de primejdie, se elimină un lichid iritant. ◊ Expr. Ochi de broască = ochi bulbucați. ◊ Compus: broască-țestoasă = nume dat mai multor specii de reptile cu corpul închis într-o carapace osoasă, dintre care unele trăiesc pe uscat (Testudo graeca și hermanni), iar altele în apă (Emys orbicularis). II. 1. Compus: broasca-apei = plantă erbacee acvatică cu frunze lucioase, cufundate în apă, și cu flori verzui (Potamogeton lucens). 2. Plantă arborescentă exotică cu flori mari, galbene și cu frunze groase, cultivată ca plantă de ornament (Opuntia ficus indica). III. Mecanism montat la o ușă, la un sertar etc., pentru a le încuia cu ajutorul unei chei. – Latina *brosca.""",
        "Dex '98",
        isFavorite = true,
    )
