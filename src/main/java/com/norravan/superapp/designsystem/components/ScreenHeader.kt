/*
 * Renders a rounded account card from plain parameters, with no state of its own: a contract row,
 * an optional account-number line and an optional balance row. Clicks on the contract row and the
 * top-up button go straight to the caller's lambdas. Null parameters decide which parts appear.
 * The balance is passed through formatBalance only when a currency is also supplied.
 */
package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.formatBalance
import com.norravan.superapp.designsystem.icons.SoftphoneIcons
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.resources.screen_header_top_up
import com.norravan.superapp.designsystem.toTextStyle
import com.norravan.superapp.designsystem.tokens.TypographyTokens

import org.jetbrains.compose.resources.stringResource

// ---- Spacing / size ----
private const val SWITCH_ICON_DP = 18
/**
 * Used directly as the font size in a hand-built TextStyle, so the balance text does not follow
 * the TypographyTokens styles used elsewhere in this card.
 */
private const val BALANCE_SP = 22

/**
 * Parametric header of a main screen: Card with the contract name (+ "switch account"
 * icon when [canSwitchAccount]) on the first row, and the balance + [SecondaryButton]
 * on the second row only when [balance] is available.
 */
@Composable
fun ScreenHeader(
    contractName: String,
    accountNumber: String?,
    balance: String?,
    currency: String?,
    canSwitchAccount: Boolean,
    modifier: Modifier = Modifier,
    onAccountClick: (() -> Unit)? = null,
    onTopUpClick: (() -> Unit)? = null,
) {
    // Read once so that every child in the card takes its colors from the same theme instance.
    val colors = SuperAppTheme.colors
    // The row becomes clickable only when both conditions hold. For example, canSwitchAccount true
    // with a null onAccountClick still shows the switch icon, but the row ignores taps.
    val contractRowModifier =
        if (canSwitchAccount && onAccountClick != null) Modifier.clickable { onAccountClick() }
        else Modifier

    // Modifier order matters here: clip comes before background so the fill respects the 16dp
    // rounded corners, and padding comes last so it insets the content inside the filled area.
    Column(
        modifier =
            @Suppress("MagicNumber")
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colors.textFieldContainer)
                .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = contractRowModifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            Text(
                text = contractName,
                color = colors.textPrimary,
                style = TypographyTokens.medium16.toTextStyle(),
            )
            // The icon is tied to canSwitchAccount alone and has a null contentDescription, so
            // accessibility services treat it as decoration.
            if (canSwitchAccount) {
                Icon(
                    imageVector = SoftphoneIcons.UnfoldMore,
                    contentDescription = null,
                    modifier =
                        @Suppress("MagicNumber")
                        Modifier
                            .padding(start = 4.dp)
                            .size(SWITCH_ICON_DP.dp),
                    tint = colors.iconPrimary,
                )
            }
        }

        // A null account number removes the whole line, including its 4dp top spacing.
        if (accountNumber != null) {
            Text(
                text = accountNumber,
                modifier =
                    @Suppress("MagicNumber")
                    Modifier.padding(top = 4.dp),
                color = colors.textSecondary,
                style = TypographyTokens.regular12.toTextStyle(),
            )
        }

        // A null balance hides the entire row, so the top-up button is not shown even when
        // onTopUpClick is provided.
        if (balance != null) {
            // fillMaxWidth is what lets SpaceBetween push the button to the right edge; without it
            // the row would wrap its content and the two children would sit next to each other.
            Row(
                modifier =
                    @Suppress("MagicNumber")
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // With a null currency the balance string is shown exactly as given; otherwise
                // formatBalance builds the displayed text from both values.
                val displayBalance =
                    if (currency != null) formatBalance(balance, currency) else balance
                Text(
                    text = displayBalance,
                    color = colors.textPrimary,
                    style =
                        TextStyle(fontSize = BALANCE_SP.sp, fontWeight = FontWeight.SemiBold),
                )
                // The button appears only when a handler exists, and it uses the compact variant
                // of SecondaryButton.
                if (onTopUpClick != null) {
                    SecondaryButton(
                        text = stringResource(Res.string.screen_header_top_up),
                        onClick = onTopUpClick,
                        icon = SoftphoneIcons.Add,
                        compact = true,
                    )
                }
            }
        }
    }
}
