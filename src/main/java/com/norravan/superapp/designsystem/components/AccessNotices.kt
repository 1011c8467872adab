package com.norravan.superapp.designsystem.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.norravan.superapp.designsystem.SuperAppTheme
import com.norravan.superapp.designsystem.resources.Res
import com.norravan.superapp.designsystem.resources.client_access_degraded
import com.norravan.superapp.designsystem.resources.client_access_pull_to_refresh
import com.norravan.superapp.designsystem.resources.client_access_refresh_action
import com.norravan.superapp.designsystem.resources.verification_banner_required
import com.norravan.superapp.designsystem.resources.verification_banner_required_support
import com.norravan.superapp.designsystem.resources.verification_banner_update_data
import com.norravan.superapp.designsystem.resources.verification_banner_update_data_mcn
import com.norravan.superapp.designsystem.tokens.TypographyTokens
import com.norravan.superapp.designsystem.toTextStyle
import org.jetbrains.compose.resources.stringResource

private const val DOT_DP = 8
private const val DOT_TOP_DP = 6

/**
 * Banner for degraded access. A colored status dot plus the degraded-access copy.
 *
 * When [onRefresh] is provided the banner also shows an explicit refresh action. Without the handler
 * the pull-to-refresh hint is shown as supporting text instead.
 */
@Composable
fun DegradedAccessBanner(
  modifier: Modifier = Modifier,
  onRefresh: (() -> Unit)? = null,
) {
  val text = stringResource(Res.string.client_access_degraded)
  // The hint is resolved on every call but only shown when no refresh handler exists, so the
  // banner never shows both the pull-to-refresh hint and the refresh button.
  val refreshHint = stringResource(Res.string.client_access_pull_to_refresh)
  AccessNotice(
    text = text,
    supportingText = refreshHint.takeIf { onRefresh == null },
    dotColor = SuperAppTheme.colors.danger,
    modifier = modifier,
    actionText = onRefresh?.let { stringResource(Res.string.client_access_refresh_action) },
    onAction = onRefresh,
  )
}

/**
 * Unverified-account banner. [kind] decides between "account verification required" and the
 * "update data" notice; [mcnWording] swaps the update-data label for MCN wording.
 */
@Composable
fun VerificationBanner(kind: VerificationBannerKind, mcnWording: Boolean, modifier: Modifier = Modifier) {
  when (kind) {
    VerificationBannerKind.VERIFICATION_REQUIRED -> AccessNotice(
      text = stringResource(Res.string.verification_banner_required),
      supportingText = stringResource(Res.string.verification_banner_required_support),
      dotColor = SuperAppTheme.colors.warning,
      modifier = modifier,
    )

    // The update-data notice has no supporting line; only the label changes with mcnWording.
    VerificationBannerKind.UPDATE_DATA -> AccessNotice(
      text = stringResource(
        if (mcnWording) Res.string.verification_banner_update_data_mcn else Res.string.verification_banner_update_data,
      ),
      supportingText = null,
      dotColor = SuperAppTheme.colors.warning,
      modifier = modifier,
    )
  }
}

/**
 * Shared rendering for an access-state notice: a status dot, the main line, an optional supporting
 * line, and an optional action. The text lines are merged into one accessibility unit.
 */
@Composable
private fun AccessNotice(
  text: String,
  supportingText: String?,
  dotColor: Color,
  modifier: Modifier = Modifier,
  actionText: String? = null,
  onAction: (() -> Unit)? = null,
) {
  val colors = SuperAppTheme.colors
  DashboardCard(modifier = modifier) {
    Row(
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.Top,
    ) {
      // The row is top-aligned, so a two-line column would otherwise leave the dot flush with the
      // card's top edge. The top padding drops the 8dp dot down beside the main line instead.
      Box(
        modifier = Modifier
          .padding(top = DOT_TOP_DP.dp)
          .size(DOT_DP.dp)
          .clip(CircleShape)
          .background(dotColor),
      )
      // The column takes the width left after the dot and the 12dp gap, so long copy wraps instead
      // of pushing past the card. Merged semantics make a screen reader read the main and
      // supporting lines as one item.
      Column(
        modifier = Modifier
          .weight(1f)
          .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
      ) {
        Text(
          text = text,
          color = colors.textPrimary,
          style = TypographyTokens.medium16.toTextStyle(),
        )
        if (supportingText != null) {
          Text(
            text = supportingText,
            color = colors.textSecondary,
            style = TypographyTokens.regular14.toTextStyle(),
          )
        }
      }
    }
    // The action appears only when both the label and the handler are non-null; if either is
    // missing, no button is drawn.
    if (actionText != null && onAction != null) {
      // End-aligns the action inside the notice.
      Box(modifier = Modifier.align(Alignment.End)) {
        // This sits below the dot-and-text row, on its own line within the card.
        TextButton(text = actionText, onClick = onAction)
      }
    }
  }
}
