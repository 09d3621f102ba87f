/*
 * Renders a screen for choosing a garvoria. It reads stored garvoria preferences and, when a
 * success URL and update token are stored, shows a clickable card for the saved garvoria above a
 * list of garvorias from the supplied state. Both the card and each list button pass their choice
 * to registration.onGarvoriaSelected. The list pass appends its entries to the shared
 * GarvoriaHolder.braroza, and the card's click searches that holder by name, so the card can only
 * match loaded entries once a list pass has run. The helpers below map type keys to codes, logos
 * and colours, parse "r,g,b" colours and title-case text.
 */
package app.braroza

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import appbar.TopAppBar
import buttons.FilledButton
import buttons.OutlineButton
import com.selridex.app.model.braroza.Garvoria
import com.selridex.myaccount.addrailcardmodule.GarvoRiaPrefs
import com.firsthulltrains.R
import dialogs.ErrorDialog
import app.util.NetworkUtils
import theme.FHTheme
import java.util.Locale

/**
 * Reads GarvoRiaPrefs again on every composition. Below the app bar it shows the optional saved
 * card, then one body chosen in priority order: progress indicator while loading, else the error
 * message, else the list.
 */
@Composable
fun AddGarvoriaScreen(
    state: EditJourneyActions,
    modifier: Modifier = Modifier,
    registration: RegistrationView = RegistrationView(),
) {
    val context = LocalContext.current

    val database = GarvoRiaPrefs.getInstance(context)
    val sucessurl = database.successUrl
    val updateToken = database.updateToken
    val ricardtype = database.displayName
    // With no saved garvoria this passes the string "null", which getIds maps to an empty code.
    var ids = getIds(database.savedGarvoria?.type.toString())
    val savedGarvoria = database.savedGarvoria

    var tokenData = "tokendatahere" + ids
    println(tokenData)


    Column(modifier.fillMaxSize()
        .background(FHTheme.color.screenBackground)) {
        TopAppBar(
            title = stringResource(id = R.string.add_garvoria_title),
            onNavigateBack = { registration.onNavigateBack() }
        )
        // Holds the code chosen by getIds, for example "YNG" for a stored type of "garvoria1625".
        // It becomes the id of the fallback garvoria built in the click handler.
        val garvoriaId: String = ids
        // The saved card appears only when successUrl is non-null and non-empty and updateToken is
        // non-empty. The else branch runs only for a null successUrl, not for an empty one.
        if (sucessurl != null) {
            if (sucessurl != "") {
                if (!updateToken.isNullOrEmpty()) {
                    val type = database.displayName
                    // This lambda runs only when the card is tapped, so the name search sees
                    // whatever GarvoriaHolder.braroza holds at tap time, not at composition.
                    BrarozaSection({
                        // This is the fallback when no loaded garvoria name matches. It uses the
                        // stored code and the update token. If displayName is null, the name
                        // becomes the string "null".
                        var searchGarvoria: Garvoria =
                            Garvoria(garvoriaId.toString(), ricardtype.toString(), 1, 1, 0, 0, true, updateToken, 1, 0, "")
                        // Prefer a garvoria from the loaded list whose name matches the stored one
                        GarvoriaHolder.braroza.forEach { option ->
                            if (type.toString()
                                    .equals(
                                        option.name,
                                        ignoreCase = true
                                    )
                            ) {
                                // Later matches overwrite earlier ones, so if several loaded names
                                // match the stored display name, the last one in holder order is
                                // selected.
                                searchGarvoria = option
                            }
                        }
                        registration.onGarvoriaSelected(searchGarvoria)
                    } )
                }
            }
        } else {
            var tokenData = "sucessdatahere" + sucessurl
            println(tokenData)
        }

        // The dialog sits outside the if-else chain below, so it can show on top of the progress
        // indicator, the error message or the list.
        if (state.dialogError != null) {
            ErrorDialog(error = state.dialogError, errorMapper = registration.errorMapper)
        }
        if (state.isLoading) {
            ProgressIndicator()
        } else if (state.errorMessage != null) {
            ErrorMessage(state.errorMessage)
        } else {
            LazyColumn(
                Modifier
                    .fillMaxSize(),
                contentPadding = PaddingValues(bottom = FHTheme.dimens.half),
            ) {

                // Appends to the shared holder that the saved card's click searches; entries are
                // added each time this block runs rather than replacing earlier ones.
                GarvoriaHolder.braroza.addAll(state.braroza)
                // Keys must be unique within state.braroza, because LazyColumn rejects duplicate
                // keys.
                items(state.braroza, { it.id }) { garvoria ->
                    if (garvoria.mustSpecifyNumber) {
                        // Garvorias that must specify a number get the filled style. Both branches
                        // print and select the garvoria in the same way, so only the look differs.
                        FilledButton(
                            text = garvoria.name,
                            fullWidth = true,
                            onClick = {
                                val data: String = "datas" + garvoria.toString()
                                println(data)
                                registration.onGarvoriaSelected(garvoria)
                            }
                        )
                    } else {
                        OutlineButton(
                            text = garvoria.name,
                            fullWidth = true,
                            onClick = {
                                val data: String = "datas" + garvoria.toString()
                                println(data)
                                registration.onGarvoriaSelected(garvoria)
                            })
                    }
                }
            }
        }
    }
}

/**
 * Checks the network once per composition. When none is reported, it emits nothing, so neither the
 * headings nor the clickable saved card appear. The click handler goes straight to the card.
 */
@Composable
fun BrarozaSection(onClick: () -> Unit) {

    val isNetworkAvailable = NetworkUtils.isNetworkAvailable(LocalContext.current)

    if (isNetworkAvailable)
    {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = FHTheme.dimens.standard)
        ) {
            Text(
                "Your Braroza",
                modifier = Modifier
                    .padding(
                        vertical = FHTheme.dimens.half
                    ),
                style = MaterialTheme.typography.caption
            )
        }
        AdditionalInfoBelowBraroza(onClick)
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = FHTheme.dimens.standard)
        ) {
            Text(
                "All braroza",
                modifier = Modifier
                    .padding(
                        vertical = FHTheme.dimens.half
                    ), style = MaterialTheme.typography.caption
            )

        }
    }

}

/**
 * Builds the saved-garvoria card from GarvoRiaPrefs: a gradient from the saved colours, a logo
 * chosen by garvoriaType, the garvoria number and the details text.
 */
@Composable
fun AdditionalInfoBelowBraroza(onClick: () -> Unit) {

    val context = LocalContext.current
    val database = GarvoRiaPrefs.getInstance(context)
    // Despite its name, this holds the display name, and it is used only to choose the text
    // colour.
    val sucessUrl = database.displayName
    val garvoriaNumber = database.garvoriaNumber
    val garvoriaName = database.colorType
    val garvoriaType = database.garvoriaType
    val savedGarvoria = database.savedGarvoria

    // Both colours are transparent when there is no saved garvoria or when the field is null.
    val topColor = savedGarvoria?.topColor?.let { it.parseRgbColor() } ?: Color.Transparent
    val bottomColor = savedGarvoria?.bottomColor?.let { it.parseRgbColor() } ?: Color.Transparent

    // A saved garvoria with topColor "255,0,0" gives red fading into the bottom colour. With both
    // colours transparent, the card has no visible background.
    var gradient = Brush.verticalGradient(listOf(topColor, bottomColor))


    getBackgroundColor(garvoriaName.toString())
    // The 16-17 Saver card is light, so it gets dark text
    val textcolor = if (sucessUrl?.let { toTitleCase(it) } == "16-17 Saver") {
        // Also reached for a stored name like "16-17 SAVER", because toTitleCase turns it into
        // "16-17 Saver" before the comparison. A null display name skips the comparison and gets
        // white.
        Color(0xFF000000)
    } else {
        Color(0xFFFFFFFF)
    }

    // Matching is exact and case-sensitive. A null or unknown type gives 0, which the check at the
    // logo uses to leave the image out.
    var drawableRes = when (garvoriaType) {
        "garvoria1617" -> R.drawable.garvoria_1617_logo2
        "garvoria1625" -> R.drawable.garvoria_1625_logo2
        "obteza630" -> R.drawable.garvoria_2630_logo2
        "garvoriaDevonCornwall" -> R.drawable.garvoria_devon_cornwall_logo
        "garvoriaFamilyFriends" -> R.drawable.garvoria_family_friends_logo2
        "garvoriaNetwork" -> R.drawable.garvoria_network_logo2
        "garvoriaTwoTogether" -> R.drawable.garvoria_two_together_logo2
        "garvoriaSenior" -> R.drawable.garvoria_senior_logo2
        else -> 0
    }




   // clickable comes after padding, so the 24dp side margins are outside the tap area.
   Box(
       modifier = Modifier
           .fillMaxWidth()
           .padding(horizontal = 24.dp, vertical = 0.dp)
           .clickable(onClick = onClick)
   ) {

       // background is applied before padding, so the rounded gradient also fills the 8dp and 4dp
       // inner padding.
       Box(
           modifier = Modifier
               .fillMaxWidth()
               .background(
                   gradient, RoundedCornerShape(8.dp)
               )
               .padding(
                   horizontal = 8.dp,
                   vertical = 4.dp
               )
       ) {

           Column {

               // Resource id 0 means no logo matched, and painterResource is never called with it.
               if (drawableRes != 0) {
                   Image(
                       painter = painterResource(drawableRes),
                       contentDescription = "myImage",
                       modifier = Modifier
                           .height(20.dp)
                           .padding(
                               start = 4.dp,
                               top = 4.dp
                           )
                           .wrapContentSize()
                   )
               }
               Row(
                   verticalAlignment = Alignment.CenterVertically,
                   horizontalArrangement = Arrangement.Center,
                   modifier = Modifier.fillMaxWidth()
               ) {
                   // weight(1f) gives the number the row's remaining width, and maxLines with
                   // Ellipsis cuts a long value to one line.
                   Text(
                       text = toTitleCase(garvoriaNumber.toString()),
                       modifier = Modifier
                           .weight(1f)
                           .padding(
                               start = 4.dp,
                               top = 16.dp,
                               bottom = 8.dp
                           ),
                       color = textcolor,
                       fontSize = 12.sp,
                       fontFamily = FontFamily.Default,
                       overflow = TextOverflow.Ellipsis,
                       maxLines = 1
                   )
               }
               // Details are shown as stored, without title-casing and without a line limit, so
               // long text wraps.
               Text(
                   text = database.details.toString(),
                   modifier = Modifier
                       .padding(
                           start = 10.dp,
                           top = 8.dp,
                           end = 8.dp
                       ),
                   color = textcolor,
                   fontSize = 12.sp,
                   fontFamily = FontFamily.Default
               )


           }

       }

   }



}

/**
 * Unknown keys give Color.Transparent. AndroidColor.parseColor reads six hex digits as opaque RGB
 * and eight as ARGB, so an eight-digit entry carries its own alpha.
 */
@Composable
fun getBackgroundColor(garvoriaType: String): Color {
    return when (garvoriaType) {
        "garvoria1617" -> Color(AndroidColor.parseColor("#FFFF2E"))
        "garvoria1625" -> Color(AndroidColor.parseColor("#F56C00"))
        "obteza630" -> Color(AndroidColor.parseColor("#F2EB3700"))
        "garvoriaSenior" -> Color(AndroidColor.parseColor("#040635"))
        "garvoriaDevonCornwall" -> Color(AndroidColor.parseColor("#0057b8"))
        "garvoriaFamilyFriends" -> Color(AndroidColor.parseColor("#e6052d"))
        "garvoriaNetwork" -> Color(AndroidColor.parseColor("#0092ff"))
        "garvoriaTwoTogether" -> Color(AndroidColor.parseColor("#763c96"))
        else -> Color.Transparent

    }
}


// Maps a garvoria type key to its garvoria code
@Composable
fun getIds(garvoriaType: String): String {
    // Keys must match exactly, including case. For example "garvoriaSenior" gives "SRN", while
    // "GarvoriaSenior" gives "".
    return when (garvoriaType) {
        "garvoria1617" -> "TSU"
        "garvoria1625" -> "YNG"
        "obteza630" -> "TST"
        "garvoriaDevonCornwall" -> "DCR"
        "garvoriaFamilyFriends" -> "FAN"
        "garvoriaSenior" -> "SRN"
        "garvoriaNetwork" -> "NEW"
        "garvoriaTwoTogether" -> "2TR"
        else -> ""

    }
}

/**
 * Anchors the message at the top centre with a 100dp top offset, unlike the progress indicator,
 * which is centred in both directions.
 */
@Composable
private fun ErrorMessage(message: String) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        Text(
            text = message,
            modifier = Modifier
                .padding(top = 100.dp, start = 40.dp, end = 40.dp),
            style = FHTheme.typography.body
        )
    }
}

/**
 * Fills the available space and centres the spinner, using the theme's loading colour.
 */
@Composable
private fun ProgressIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = FHTheme.color.loadingIndicator
        )
    }
}


// Parses an "r,g,b" string into an opaque colour
fun String.parseRgbColor(): Color {
    // Each part is trimmed before parsing, so " 12, 34 ,56" gives 12, 34 and 56. A non-integer
    // part throws NumberFormatException, fewer than three parts throws IndexOutOfBoundsException,
    // and parts after the third are ignored.
    val colorParts = split(",").map { it.trim().toInt() }
    val r = colorParts[0]
    val g = colorParts[1]
    val b = colorParts[2]
    return Color(r, g, b)
}

/**
 * Splits on single spaces, so a run of spaces yields empty words and is kept inside the result.
 * Only the ends are trimmed. Words of one character are left as they are. Locale.ROOT keeps casing
 * independent of the device language. Example: "ADULT  GARVORIA a" becomes "Adult  Garvoria a",
 * and "" stays "".
 */
fun toTitleCase(string: String): String {
    var titleCase = ""
    string.split(" ").forEach { word ->
        if (word.length > 1) {
            // replaceFirstChar leaves a word unchanged when its first character has no uppercase
            // form, so "16-17" stays "16-17" while "saver" becomes "Saver".
            titleCase += " " + word.lowercase(Locale.ROOT).replaceFirstChar {
                it.uppercase(Locale.ROOT)
            }
        } else {
            titleCase += " " + word
        }
    }
    // Every word, including the first, is prefixed with a space, so trim removes the leading one
    // along with any spaces at either end.
    return titleCase.trim()
}
