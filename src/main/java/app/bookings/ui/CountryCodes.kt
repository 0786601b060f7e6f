/*
 * Defines a fixed phone country table grouped by initial letter, plus two small Compose wrappers.
 * countryGroups is built from nested read-only lists: each group pairs a letter with entries made
 * of a two-letter region code, an English name and a dialing prefix string. The prefix is not a
 * unique key, since "+44" serves Guernsey, Isle of Man, Jersey and United Kingdom, "+1" serves
 * Canada and United States, and "+590" appears in both the G and S groups. SearchTextField owns
 * only whether its dropdown is open, while the selected value and the handling of a pick stay with
 * the caller through value and onValueChange. ActionButton changes one composition local and then
 * delegates to ActionSlot, and none of these members calls another, so they need no call order
 * among themselves.
 */
package app.bookings.ui

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import app.bookings.ui.sections.ConversationSupplier
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Groups follow the first letter of the English name, not of the region code, so Cambodia ("KH")
 * sits under C and Democratic Republic of the Congo ("CD") sits under D, and entries inside a
 * group keep name order; a new entry belongs in the group of its name's initial. Letters run A to
 * Z with no X group, so a group's index is not its letter's offset from A: Y is at index 23 while
 * 'Y' - 'A' is 24. Prefixes mix forms such as "+355" and "+1-684", so digit-only matching has to
 * ignore the hyphen. As a top-level val, the list is built once and shared by every reader.
 */
val countryGroups: List<ConversationSupplier<PhoneCountryCodeData>> = listOf(
    ConversationSupplier(
        letter = "A",
        countryCodes = listOf(
            PhoneCountryCodeData("AF", "Afghanistan", "+93"),
            PhoneCountryCodeData("AL", "Albania", "+355"),
            PhoneCountryCodeData("DZ", "Algeria", "+213"),
            PhoneCountryCodeData("AS", "American Samoa", "+1-684"),
            PhoneCountryCodeData("AD", "Andorra", "+376"),
            PhoneCountryCodeData("AO", "Angola", "+244"),
            PhoneCountryCodeData("AI", "Anguilla", "+1-264"),
            PhoneCountryCodeData("AG", "Antigua and Barbuda", "+1-268"),
            PhoneCountryCodeData("AR", "Argentina", "+54"),
            PhoneCountryCodeData("AM", "Armenia", "+374"),
            PhoneCountryCodeData("AW", "Aruba", "+297"),
            PhoneCountryCodeData("AU", "Australia", "+61"),
            PhoneCountryCodeData("AT", "Austria", "+43"),
            PhoneCountryCodeData("AZ", "Azerbaijan", "+994")
        )
    ),
    ConversationSupplier(
        letter = "B",
        countryCodes = listOf(
            PhoneCountryCodeData("BS", "Bahamas", "+1-242"),
            PhoneCountryCodeData("BH", "Bahrain", "+973"),
            PhoneCountryCodeData("BD", "Bangladesh", "+880"),
            PhoneCountryCodeData("BB", "Barbados", "+1-246"),
            PhoneCountryCodeData("BY", "Belarus", "+375"),
            PhoneCountryCodeData("BE", "Belgium", "+32"),
            PhoneCountryCodeData("BZ", "Belize", "+501"),
            PhoneCountryCodeData("BJ", "Benin", "+229"),
            PhoneCountryCodeData("BM", "Bermuda", "+1-441"),
            PhoneCountryCodeData("BT", "Bhutan", "+975"),
            PhoneCountryCodeData("BO", "Bolivia", "+591"),
            PhoneCountryCodeData("BA", "Bosnia and Herzegovina", "+387"),
            PhoneCountryCodeData("BW", "Botswana", "+267"),
            PhoneCountryCodeData("BR", "Brazil", "+55"),
            PhoneCountryCodeData("IO", "British Indian Ocean Territory", "+246"),
            PhoneCountryCodeData("VG", "British Virgin Islands", "+1-284"),
            PhoneCountryCodeData("BN", "Brunei", "+673"),
            PhoneCountryCodeData("BG", "Bulgaria", "+359"),
            PhoneCountryCodeData("BF", "Burkina Faso", "+226"),
            PhoneCountryCodeData("BI", "Burundi", "+257")
        )
    ),
    ConversationSupplier(
        letter = "C",
        countryCodes = listOf(
            PhoneCountryCodeData("KH", "Cambodia", "+855"),
            PhoneCountryCodeData("CM", "Cameroon", "+237"),
            PhoneCountryCodeData("CA", "Canada", "+1"),
            PhoneCountryCodeData("CV", "Cape Verde", "+238"),
            PhoneCountryCodeData("KY", "Cayman Islands", "+1-345"),
            PhoneCountryCodeData("CF", "Central African Republic", "+236"),
            PhoneCountryCodeData("TD", "Chad", "+235"),
            PhoneCountryCodeData("CL", "Chile", "+56"),
            PhoneCountryCodeData("CN", "China", "+86"),
            PhoneCountryCodeData("CX", "Christmas Island", "+61"),
            PhoneCountryCodeData("CC", "Cocos Islands", "+61"),
            PhoneCountryCodeData("CO", "Colombia", "+57"),
            PhoneCountryCodeData("KM", "Comoros", "+269"),
            PhoneCountryCodeData("CK", "Cook Islands", "+682"),
            PhoneCountryCodeData("CR", "Costa Rica", "+506"),
            PhoneCountryCodeData("HR", "Croatia", "+385"),
            PhoneCountryCodeData("CU", "Cuba", "+53"),
            PhoneCountryCodeData("CW", "Curacao", "+599"),
            PhoneCountryCodeData("CY", "Cyprus", "+357"),
            PhoneCountryCodeData("CZ", "Czech Republic", "+420")
        )
    ),
    ConversationSupplier(
        letter = "D",
        countryCodes = listOf(
            PhoneCountryCodeData("CD", "Democratic Republic of the Congo", "+243"),
            PhoneCountryCodeData("DK", "Denmark", "+45"),
            PhoneCountryCodeData("DJ", "Djibouti", "+253"),
            PhoneCountryCodeData("DM", "Dominica", "+1-767"),
            PhoneCountryCodeData("DO", "Dominican Republic", "+1-809")
        )
    ),
    ConversationSupplier(
        letter = "E",
        countryCodes = listOf(
            PhoneCountryCodeData("EC", "Ecuador", "+593"),
            PhoneCountryCodeData("EG", "Egypt", "+20"),
            PhoneCountryCodeData("SV", "El Salvador", "+503"),
            PhoneCountryCodeData("GQ", "Equatorial Guinea", "+240"),
            PhoneCountryCodeData("ER", "Eritrea", "+291"),
            PhoneCountryCodeData("EE", "Estonia", "+372"),
            PhoneCountryCodeData("ET", "Ethiopia", "+251")
        )
    ),
    ConversationSupplier(
        letter = "F",
        countryCodes = listOf(
            PhoneCountryCodeData("FK", "Falkland Islands", "+500"),
            PhoneCountryCodeData("FO", "Faroe Islands", "+298"),
            PhoneCountryCodeData("FJ", "Fiji", "+679"),
            PhoneCountryCodeData("FI", "Finland", "+358"),
            PhoneCountryCodeData("FR", "France", "+33"),
            PhoneCountryCodeData("GF", "French Guiana", "+594"),
            PhoneCountryCodeData("PF", "French Polynesia", "+689")
        )
    ),
    ConversationSupplier(
        letter = "G",
        countryCodes = listOf(
            PhoneCountryCodeData("GA", "Gabon", "+241"),
            PhoneCountryCodeData("GM", "Gambia", "+220"),
            PhoneCountryCodeData("GE", "Georgia", "+995"),
            PhoneCountryCodeData("DE", "Germany", "+49"),
            PhoneCountryCodeData("GH", "Ghana", "+233"),
            PhoneCountryCodeData("GI", "Gibraltar", "+350"),
            PhoneCountryCodeData("GR", "Greece", "+30"),
            PhoneCountryCodeData("GL", "Greenland", "+299"),
            PhoneCountryCodeData("GD", "Grenada", "+1-473"),
            PhoneCountryCodeData("GP", "Guadeloupe", "+590"),
            PhoneCountryCodeData("GU", "Guam", "+1-671"),
            PhoneCountryCodeData("GT", "Guatemala", "+502"),
            PhoneCountryCodeData("GG", "Guernsey", "+44"),
            PhoneCountryCodeData("GN", "Guinea", "+224"),
            PhoneCountryCodeData("GW", "Guinea-Bissau", "+245"),
            PhoneCountryCodeData("GY", "Guyana", "+592")
        )
    ),
    ConversationSupplier(
        letter = "H",
        countryCodes = listOf(
            PhoneCountryCodeData("HT", "Haiti", "+509"),
            PhoneCountryCodeData("HN", "Honduras", "+504"),
            PhoneCountryCodeData("HK", "Hong Kong", "+852"),
            PhoneCountryCodeData("HU", "Hungary", "+36")
        )
    ),
    ConversationSupplier(
        letter = "I",
        countryCodes = listOf(
            PhoneCountryCodeData("IS", "Iceland", "+354"),
            PhoneCountryCodeData("IN", "India", "+91"),
            PhoneCountryCodeData("ID", "Indonesia", "+62"),
            PhoneCountryCodeData("IR", "Iran", "+98"),
            PhoneCountryCodeData("IQ", "Iraq", "+964"),
            PhoneCountryCodeData("IE", "Ireland", "+353"),
            PhoneCountryCodeData("IM", "Isle of Man", "+44"),
            PhoneCountryCodeData("IL", "Israel", "+972"),
            PhoneCountryCodeData("IT", "Italy", "+39"),
            PhoneCountryCodeData("CI", "Ivory Coast", "+225")
        )
    ),
    ConversationSupplier(
        letter = "J",
        countryCodes = listOf(
            PhoneCountryCodeData("JM", "Jamaica", "+1-876"),
            PhoneCountryCodeData("JP", "Japan", "+81"),
            PhoneCountryCodeData("JE", "Jersey", "+44"),
            PhoneCountryCodeData("JO", "Jordan", "+962")
        )
    ),
    ConversationSupplier(
        letter = "K",
        countryCodes = listOf(
            PhoneCountryCodeData("KZ", "Kazakhstan", "+7"),
            PhoneCountryCodeData("KE", "Kenya", "+254"),
            PhoneCountryCodeData("KI", "Kiribati", "+686"),
            PhoneCountryCodeData("XK", "Kosovo", "+383"),
            PhoneCountryCodeData("KW", "Kuwait", "+965"),
            PhoneCountryCodeData("KG", "Kyrgyzstan", "+996")
        )
    ),
    ConversationSupplier(
        letter = "L",
        countryCodes = listOf(
            PhoneCountryCodeData("LA", "Laos", "+856"),
            PhoneCountryCodeData("LV", "Latvia", "+371"),
            PhoneCountryCodeData("LB", "Lebanon", "+961"),
            PhoneCountryCodeData("LS", "Lesotho", "+266"),
            PhoneCountryCodeData("LR", "Liberia", "+231"),
            PhoneCountryCodeData("LY", "Libya", "+218"),
            PhoneCountryCodeData("LI", "Liechtenstein", "+423"),
            PhoneCountryCodeData("LT", "Lithuania", "+370"),
            PhoneCountryCodeData("LU", "Luxembourg", "+352")
        )
    ),
    ConversationSupplier(
        letter = "M",
        countryCodes = listOf(
            PhoneCountryCodeData("MO", "Macau", "+853"),
            PhoneCountryCodeData("MG", "Madagascar", "+261"),
            PhoneCountryCodeData("MW", "Malawi", "+265"),
            PhoneCountryCodeData("MY", "Malaysia", "+60"),
            PhoneCountryCodeData("MV", "Maldives", "+960"),
            PhoneCountryCodeData("ML", "Mali", "+223"),
            PhoneCountryCodeData("MT", "Malta", "+356"),
            PhoneCountryCodeData("MH", "Marshall Islands", "+692"),
            PhoneCountryCodeData("MQ", "Martinique", "+596"),
            PhoneCountryCodeData("MR", "Mauritania", "+222"),
            PhoneCountryCodeData("MU", "Mauritius", "+230"),
            PhoneCountryCodeData("YT", "Mayotte", "+262"),
            PhoneCountryCodeData("MX", "Mexico", "+52"),
            PhoneCountryCodeData("FM", "Micronesia", "+691"),
            PhoneCountryCodeData("MD", "Moldova", "+373"),
            PhoneCountryCodeData("MC", "Monaco", "+377"),
            PhoneCountryCodeData("MN", "Mongolia", "+976"),
            PhoneCountryCodeData("ME", "Montenegro", "+382"),
            PhoneCountryCodeData("MS", "Montserrat", "+1-664"),
            PhoneCountryCodeData("MA", "Morocco", "+212"),
            PhoneCountryCodeData("MZ", "Mozambique", "+258"),
            PhoneCountryCodeData("MM", "Myanmar", "+95")
        )
    ),
    ConversationSupplier(
        letter = "N",
        countryCodes = listOf(
            PhoneCountryCodeData("NA", "Namibia", "+264"),
            PhoneCountryCodeData("NR", "Nauru", "+674"),
            PhoneCountryCodeData("NP", "Nepal", "+977"),
            PhoneCountryCodeData("NL", "Netherlands", "+31"),
            PhoneCountryCodeData("NC", "New Caledonia", "+687"),
            PhoneCountryCodeData("NZ", "New Zealand", "+64"),
            PhoneCountryCodeData("NI", "Nicaragua", "+505"),
            PhoneCountryCodeData("NE", "Niger", "+227"),
            PhoneCountryCodeData("NG", "Nigeria", "+234"),
            PhoneCountryCodeData("NU", "Niue", "+683"),
            PhoneCountryCodeData("KP", "North Korea", "+850"),
            PhoneCountryCodeData("MK", "North Macedonia", "+389"),
            PhoneCountryCodeData("MP", "Northern Mariana Islands", "+1-670"),
            PhoneCountryCodeData("NO", "Norway", "+47")
        )
    ),
    ConversationSupplier(
        letter = "O",
        countryCodes = listOf(
            PhoneCountryCodeData("OM", "Oman", "+968")
        )
    ),
    ConversationSupplier(
        letter = "P",
        countryCodes = listOf(
            PhoneCountryCodeData("PK", "Pakistan", "+92"),
            PhoneCountryCodeData("PW", "Palau", "+680"),
            PhoneCountryCodeData("PS", "Palestine", "+970"),
            PhoneCountryCodeData("PA", "Panama", "+507"),
            PhoneCountryCodeData("PG", "Papua New Guinea", "+675"),
            PhoneCountryCodeData("PY", "Paraguay", "+595"),
            PhoneCountryCodeData("PE", "Peru", "+51"),
            PhoneCountryCodeData("PH", "Philippines", "+63"),
            PhoneCountryCodeData("PL", "Poland", "+48"),
            PhoneCountryCodeData("PT", "Portugal", "+351"),
            PhoneCountryCodeData("PR", "Puerto Rico", "+1-787")
        )
    ),
    ConversationSupplier(
        letter = "Q",
        countryCodes = listOf(
            PhoneCountryCodeData("QA", "Qatar", "+974")
        )
    ),
    ConversationSupplier(
        letter = "R",
        countryCodes = listOf(
            PhoneCountryCodeData("CG", "Republic of the Congo", "+242"),
            PhoneCountryCodeData("RE", "Reunion", "+262"),
            PhoneCountryCodeData("RO", "Romania", "+40"),
            PhoneCountryCodeData("RU", "Russia", "+7"),
            PhoneCountryCodeData("RW", "Rwanda", "+250")
        )
    ),
    ConversationSupplier(
        letter = "S",
        countryCodes = listOf(
            PhoneCountryCodeData("BL", "Saint Barthelemy", "+590"),
            PhoneCountryCodeData("SH", "Saint Helena", "+290"),
            PhoneCountryCodeData("KN", "Saint Kitts and Nevis", "+1-869"),
            PhoneCountryCodeData("LC", "Saint Lucia", "+1-758"),
            PhoneCountryCodeData("MF", "Saint Martin", "+590"),
            PhoneCountryCodeData("PM", "Saint Pierre and Miquelon", "+508"),
            PhoneCountryCodeData("VC", "Saint Vincent and the Grenadines", "+1-784"),
            PhoneCountryCodeData("WS", "Samoa", "+685"),
            PhoneCountryCodeData("SM", "San Marino", "+378"),
            PhoneCountryCodeData("ST", "Sao Tome and Principe", "+239"),
            PhoneCountryCodeData("SA", "Saudi Arabia", "+966"),
            PhoneCountryCodeData("SN", "Senegal", "+221"),
            PhoneCountryCodeData("RS", "Serbia", "+381"),
            PhoneCountryCodeData("SC", "Seychelles", "+248"),
            PhoneCountryCodeData("SL", "Sierra Leone", "+232"),
            PhoneCountryCodeData("SG", "Singapore", "+65"),
            PhoneCountryCodeData("SX", "Sint Maarten", "+1-721"),
            PhoneCountryCodeData("SK", "Slovakia", "+421"),
            PhoneCountryCodeData("SI", "Slovenia", "+386"),
            PhoneCountryCodeData("SB", "Solomon Islands", "+677"),
            PhoneCountryCodeData("SO", "Somalia", "+252"),
            PhoneCountryCodeData("ZA", "South Africa", "+27"),
            PhoneCountryCodeData("KR", "South Korea", "+82"),
            PhoneCountryCodeData("SS", "South Sudan", "+211"),
            PhoneCountryCodeData("ES", "Spain", "+34"),
            PhoneCountryCodeData("LK", "Sri Lanka", "+94"),
            PhoneCountryCodeData("SD", "Sudan", "+249"),
            PhoneCountryCodeData("SR", "Suriname", "+597"),
            PhoneCountryCodeData("SZ", "Swaziland", "+268"),
            PhoneCountryCodeData("SE", "Sweden", "+46"),
            PhoneCountryCodeData("CH", "Switzerland", "+41"),
            PhoneCountryCodeData("SY", "Syria", "+963")
        )
    ),
    ConversationSupplier(
        letter = "T",
        countryCodes = listOf(
            PhoneCountryCodeData("TW", "Taiwan", "+886"),
            PhoneCountryCodeData("TJ", "Tajikistan", "+992"),
            PhoneCountryCodeData("TZ", "Tanzania", "+255"),
            PhoneCountryCodeData("TH", "Thailand", "+66"),
            PhoneCountryCodeData("TG", "Togo", "+228"),
            PhoneCountryCodeData("TK", "Tokelau", "+690"),
            PhoneCountryCodeData("TO", "Tonga", "+676"),
            PhoneCountryCodeData("TT", "Trinidad and Tobago", "+1-868"),
            PhoneCountryCodeData("TN", "Tunisia", "+216"),
            PhoneCountryCodeData("TR", "Turkey", "+90"),
            PhoneCountryCodeData("TM", "Turkmenistan", "+993"),
            PhoneCountryCodeData("TC", "Turks and Caicos Islands", "+1-649"),
            PhoneCountryCodeData("TV", "Tuvalu", "+688")
        )
    ),
    ConversationSupplier(
        letter = "U",
        countryCodes = listOf(
            PhoneCountryCodeData("VI", "U.S. Virgin Islands", "+1-340"),
            PhoneCountryCodeData("UG", "Uganda", "+256"),
            PhoneCountryCodeData("UA", "Ukraine", "+380"),
            PhoneCountryCodeData("AE", "United Arab Emirates", "+971"),
            PhoneCountryCodeData("GB", "United Kingdom", "+44"),
            PhoneCountryCodeData("US", "United States", "+1"),
            PhoneCountryCodeData("UY", "Uruguay", "+598"),
            PhoneCountryCodeData("UZ", "Uzbekistan", "+998")
        )
    ),
    ConversationSupplier(
        letter = "V",
        countryCodes = listOf(
            PhoneCountryCodeData("VU", "Vanuatu", "+678"),
            PhoneCountryCodeData("VA", "Vatican", "+379"),
            PhoneCountryCodeData("VE", "Venezuela", "+58"),
            PhoneCountryCodeData("VN", "Vietnam", "+84")
        )
    ),
    ConversationSupplier(
        letter = "W",
        countryCodes = listOf(
            PhoneCountryCodeData("WF", "Wallis and Futuna", "+681"),
            PhoneCountryCodeData("EH", "Western Sahara", "+212")
        )
    ),
    ConversationSupplier(
        letter = "Y",
        countryCodes = listOf(
            PhoneCountryCodeData("YE", "Yemen", "+967")
        )
    ),
    ConversationSupplier(
        letter = "Z",
        countryCodes = listOf(
            PhoneCountryCodeData("ZM", "Zambia", "+260"),
            PhoneCountryCodeData("ZW", "Zimbabwe", "+263")
        )
    )
)

/**
 * Hosts CountryCodeDropdownBox inside a Material3 ExposedDropdownMenuBox, which is why the
 * experimental opt-in is needed. The caller owns the selection: value is passed as selectedCountry
 * on every composition, and onValueChange is handed straight to the inner box as
 * onCountrySelected, so a pick reaches the caller as a String with no conversion here. The
 * dropdown's open state is the one thing kept in this function. modifier goes to the outer box,
 * while keyboardOptions and placeholder are forwarded unchanged to the inner box.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchTextField(
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    value: PhoneCountryData,
    placeholder: String,
    keyboardOptions: KeyboardOptions,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
) {
    // Holds whether the dropdown is expanded and starts false, so the menu is closed on first
    // composition. remember keeps the flag across recompositions but drops it when the field
    // leaves composition, and unlike rememberSaveable it is not restored after an activity is
    // recreated, so after a rotation the menu comes back closed. Because it is a snapshot state
    // read through the by delegate, each write triggers recomposition of the code that read it.
    var isFocused by remember { mutableStateOf(false) }

    // The outer box and the inner dropdown share one flag: both get expanded = isFocused and both
    // write back through an identical lambda, so whichever side calls onExpandedChange, the next
    // recomposition hands the same value to both and they cannot drift apart. For example, when
    // the box reports onExpandedChange(true), isFocused becomes true and CountryCodeDropdownBox is
    // recomposed with expanded = true; a later onExpandedChange(false) from either side closes
    // both.
    ExposedDropdownMenuBox(
        expanded = isFocused,
        onExpandedChange = { isFocused = it },
        modifier = modifier,
    ) {
        // Composed as the box's content, so it is laid out inside the box and is affected by the
        // caller's modifier only through that parent. Passing the same expanded value the box
        // receives keeps the box and its content in agreement on whether the menu is open; a
        // separate flag here would let one side show the menu while the other treats it as closed.
        CountryCodeDropdownBox(
            selectedCountry = value,
            onCountrySelected = onValueChange,
            keyboardOptions = keyboardOptions,
            placeholder = placeholder,
            expanded = isFocused,
            onExpandedChange = { isFocused = it },
        )
    }
}

/**
 * Shows ActionSlot with the given text and click handler while turning off minimum touch-target
 * sizing for everything inside it. onClick is passed through untouched, so ActionButton adds no
 * state, debouncing or enabled check of its own, and every click ActionSlot reports goes straight
 * to the caller.
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
) {
    // The content is laid out without the minimum interactive size.
    CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
        // Providing Dp.Unspecified for LocalMinimumInteractiveComponentSize tells Material3
        // components that read it not to pad themselves out to the minimum touch size, 48dp by
        // default, so such controls inside ActionSlot can measure at their drawn size; for
        // example, a 32dp-tall button stays 32dp instead of taking 48dp of layout. The override is
        // scoped to this lambda, so composables outside ActionButton keep whatever value is
        // provided above them.
        ActionSlot(
            onClick = onClick, text = text
        )
    }
}
