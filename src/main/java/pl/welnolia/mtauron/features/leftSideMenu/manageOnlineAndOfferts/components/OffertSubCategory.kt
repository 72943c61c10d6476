/*
 * Renders one offer issue as a card with an optional header strip, a padded body holding the
 * title, an optional image, the description and up to two link buttons. OfferSubCategory reads
 * every value from the Issue and passes each click out through its callbacks. Link clicks carry
 * the link, the issue id and a CategoryLinkClickType, so the caller can tell image, main and
 * additional links apart. The private DescriptionBox measures the description off screen against
 * the width left beside its optional icon. It adds a "show more" button only when the text runs
 * past five lines and a category click handler exists. Colours follow the issue's
 * backgroundColorType, and MAGENTA switches text and outlines to white.
 */
package pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import pl.welnolia.mtauron.coreUi.WelnoliaAnnotatedText
import pl.welnolia.mtauron.coreUi.WelnoliaCard
import pl.welnolia.mtauron.coreUi.WelnoliaDivider
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonSecondary
import pl.welnolia.mtauron.coreUi.buttons.WelnoliaButtonText
import pl.welnolia.mtauron.coreUi.coil.WelnoliaCoilImage
import pl.welnolia.mtauron.coreUi.coil.WelnoliaSvgCoilImage
import pl.welnolia.mtauron.coreUi.extensions.noRippleClickable
import pl.welnolia.mtauron.coreUi.theme.WelnoliaTheme
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.CategoryLinkClickType
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.Issue
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersColorType
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.model.ManageOnlineOffersLinkType
import mtauron.composeapp.generated.resources.Res
import mtauron.composeapp.generated.resources.ic_category_disclaimer
import mtauron.composeapp.generated.resources.show_more

/**
 * Shows the description with an optional icon on its right and, under it, a "show more" button
 * wired to onClick. Despite its name, isLearnMoreButtonShown is true when the caller has no
 * category handler, and in that case the button is never offered.
 */
@Composable
private fun DescriptionBox(
    description: String,
    iconLink: String?,
    onClick: () -> Unit,
    backgroundColorType: ManageOnlineOffersColorType,
    isLearnMoreButtonShown: Boolean
) {
    // The style is also one of the remember keys below, so a different style leads to a new
    // measurement.
    val descriptionTextStyle = WelnoliaTheme.typography.regular16()
    // BoxWithConstraints supplies the constraints that the measurement below derives the available
    // width from.
    BoxWithConstraints {
        val textMeasurer = rememberTextMeasurer()
        // 66dp matches the space the icon takes in the row below: a 58dp image plus 4dp of padding
        // on each side. It is converted to whole pixels because constraints are in pixels; at
        // density 2.0 this is 132px.
        val iconWidthPx = with(LocalDensity.current) { 66.dp.roundToPx() }
        // The text is measured only to decide whether the "show more" button is needed
        val displayText: TextLayoutResult? = remember(
            description, descriptionTextStyle, constraints, iconLink, iconWidthPx, isLearnMoreButtonShown
        ) {
            // Measuring is skipped when the caller passes no category click handler, since the
            // button would have nothing to call. The result is measured again when the
            // description, the style, the constraints or the icon change.
            if (isLearnMoreButtonShown) {
                null
            } else
                textMeasurer.measure(
                    text = AnnotatedString(description),
                    style = descriptionTextStyle,
                    constraints = if (iconLink != null && constraints.hasBoundedWidth) {
                        // When an icon is shown and the width is bounded, the text gets only the
                        // width left beside the icon, e.g. maxWidth 720px minus 132px gives 588px.
                        // coerceAtLeast(0) stops a box narrower than the icon from yielding a
                        // negative width, and minWidth 0 lets the text be narrower than that.
                        constraints.copy(
                            minWidth = 0,
                            maxWidth = (constraints.maxWidth - iconWidthPx).coerceAtLeast(0)
                        )
                    } else {
                        // Without an icon, or when the parent allows unbounded width, the box's
                        // own constraints are used unchanged.
                        constraints
                    },
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true
                )
        }
        Column(modifier = Modifier) {
            // 14dp above the text and 16dp below it frame the description.
            Spacer(modifier = Modifier.height(14.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The weight gives the text all width the icon does not use, which is the width
                // the measurement above assumes.
                WelnoliaAnnotatedText(Modifier.weight(1f), description, isLearnMoreButtonShown)
                iconLink?.let {
                    Box(modifier = Modifier.padding(4.dp)) {
                        WelnoliaSvgCoilImage(
                            imageUrl = iconLink,
                            modifier = Modifier.size(58.dp),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The button appears only for six or more measured lines, e.g. 7 lines shows it and 5
            // does not. A null result from skipped measuring compares unequal to true, so no
            // button is shown then.
            if (displayText?.multiParagraph?.lineCount?.let { it > 5 } == true) {
                WelnoliaButtonText(
                    modifier = Modifier.fillMaxWidth(1f).padding(vertical = 12.dp),
                    text = stringResource(Res.string.show_more),
                    onClick = onClick,
                    textStyle = WelnoliaTheme.typography.bold16(),
                    textColor = when (backgroundColorType) {
                        // On a magenta background the label turns white; every other colour type
                        // uses the primary colour.
                        ManageOnlineOffersColorType.MAGENTA -> {WelnoliaTheme.colors.colorWhite}
                        else -> {WelnoliaTheme.colors.primary}
                    }
                )
            }
        }
    }
}

/**
 * Renders one Issue as a card. onCategoryClick drives the description's "show more" button, and
 * when it is null no such button appears. A non-null onLearnMoreClick adds a tappable icon to the
 * header strip.
 */
@Composable
fun OfferSubCategory(
    subCategory: Issue,
    onLinkClick: (String, Int?, CategoryLinkClickType) -> Unit,
    onCategoryClick: ((Issue) -> Unit)?,
    modifier: Modifier = Modifier,
    onLearnMoreClick: (() -> Unit)? = null,
) {
    // True only when the main link object exists and holds a non-null link, so a link with a name
    // but no target draws no button. The requireNotNull calls in the click lambdas below depend on
    // this check, as additionalLink's does for its own button.
    val mainLink = subCategory.mainLink?.link != null
    val additionalLink =
        subCategory.additionalLink?.link != null
    return WelnoliaCard {
        Column(modifier = modifier) {
            // The header strip is drawn when the issue is highlighted or a learn-more handler
            // exists. Without highlighting it keeps a white background and empty text, so the icon
            // still has a row to sit in.
            if (subCategory.isHighlighted == true || onLearnMoreClick != null) {
                Box(
                    modifier = Modifier
                        .background(
                            if (subCategory.isHighlighted == true) {
                                WelnoliaTheme.colors.primary
                            } else {
                                WelnoliaTheme.colors.colorWhite
                            }
                        )
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = if (subCategory.isHighlighted == true) {
                            // A highlighted issue must carry highlightedLabel, otherwise
                            // requireNotNull throws IllegalArgumentException during composition.
                            requireNotNull(subCategory.highlightedLabel)
                        } else {
                            ""
                        },
                        style = WelnoliaTheme.typography.bold14(),
                        color = WelnoliaTheme.colors.colorWhite,
                        textAlign = TextAlign.Center
                    )
                    // Aligned to the end of the strip so it sits beside the centred label. Its
                    // tint is the opposite of the strip background so it stays visible in both
                    // cases.
                    onLearnMoreClick?.let {
                        Icon(
                            modifier = Modifier.align(Alignment.CenterEnd).clickable(onClick = onLearnMoreClick),
                            imageVector = vectorResource(Res.drawable.ic_category_disclaimer),
                            contentDescription = null,
                            tint = if (subCategory.isHighlighted == true) {
                                WelnoliaTheme.colors.colorWhite
                            } else {
                                WelnoliaTheme.colors.primary
                            },
                        )
                    }
                }
            }

            // The outer padding separates the panel from the card edge, and the inner padding
            // applied after the optional background keeps content off the rounded panel's edge.
            Box(modifier = Modifier.padding(10.dp)) {
                Column(
                    modifier = (
                        if (subCategory.actualBackgroundColor == null) {
                            Modifier
                        } else {
                            Modifier.background(
                                Color(subCategory.actualBackgroundColor),
                                RoundedCornerShape(3.dp)
                            )
                        }
                        ).padding(10.dp)
                ) {
                    Text(
                        modifier = Modifier,
                        text = subCategory.title ?: "",
                        style = WelnoliaTheme.typography.bold16(),
                        color = when (subCategory.backgroundColorType) {
                            // MAGENTA gives white title text; all other types use the normal text
                            // colour.
                            ManageOnlineOffersColorType.MAGENTA -> WelnoliaTheme.colors.colorWhite
                            else -> WelnoliaTheme.colors.textColor
                        },
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    subCategory.imageLink?.let {
                        // With an image, 14dp more is added to the 8dp spacer above, giving 22dp
                        // between the title and the image.
                        Spacer(Modifier.height(14.dp))
                        // The first argument of noRippleClickable is the presence of
                        // imageClickLink, the condition the requireNotNull inside the lambda
                        // relies on. remember keyed on onLinkClick and subCategory rebuilds the
                        // lambda only when either of them changes.
                        WelnoliaCoilImage(
                            imageUrl = subCategory.imageLink,
                            modifier = Modifier.noRippleClickable(
                                subCategory.imageClickLink != null,
                                remember(onLinkClick, subCategory) {
                                    {
                                        // Tagged IMAGE with the issue id; the id may be null,
                                        // since onLinkClick takes Int?.
                                        onLinkClick(
                                            requireNotNull(subCategory.imageClickLink),
                                            subCategory.id,
                                            CategoryLinkClickType.IMAGE
                                        )
                                    }
                                }
                            ).fillMaxWidth(1f).clip(
                                RoundedCornerShape(14.dp)
                            ),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // With no description, the whole DescriptionBox, including any "show more"
                    // button, is left out.
                    subCategory.description?.let { description ->
                        DescriptionBox(
                            description = description,
                            iconLink = subCategory.iconLink,
                            onClick = remember(onCategoryClick, subCategory) {
                                { onCategoryClick?.invoke(subCategory) }
                            },
                            backgroundColorType = subCategory.backgroundColorType,
                            isLearnMoreButtonShown = onCategoryClick == null
                        )
                    }
                    // The divider and its spacing appear only when at least one button is drawn
                    // below.
                    if (mainLink || additionalLink) {
                        WelnoliaDivider(
                            color = if (subCategory.backgroundColorType == ManageOnlineOffersColorType.ELSE) {
                                null
                            } else {
                                WelnoliaTheme.colors.colorWhite
                            }
                        )
                        Spacer(Modifier.height(16.dp))
                    }
                    // Weighted empty spacers keep a single button at half of the row width
                    Row(Modifier.height(IntrinsicSize.Min)) {
                        if (mainLink) {
                            // A LINK type draws a text button. Any other type, including a null
                            // type, draws an outlined secondary button on white.
                            if (subCategory.mainLink?.type == ManageOnlineOffersLinkType.LINK) {
                                WelnoliaButtonText(
                                    modifier = Modifier.weight(10f).heightIn(min = 50.dp),
                                    text = requireNotNull(subCategory.mainLink).name ?: "",
                                    onClick = remember(onLinkClick, subCategory) {
                                        {
                                            onLinkClick(
                                                requireNotNull(subCategory.mainLink.link),
                                                subCategory.id,
                                                CategoryLinkClickType.MAIN
                                            )
                                        }
                                    },
                                    textColor = when (subCategory.backgroundColorType) {
                                        ManageOnlineOffersColorType.MAGENTA -> WelnoliaTheme.colors.colorWhite
                                        else -> WelnoliaTheme.colors.primary
                                    },
                                    textStyle = WelnoliaTheme.typography.semiBold12()
                                )
                            } else {
                                // Only the outline follows the colour type; text and fill stay
                                // primary on white on every background.
                                WelnoliaButtonSecondary(
                                    modifier = Modifier.weight(10f).heightIn(min = 50.dp),
                                    text = requireNotNull(subCategory.mainLink).name ?: "",
                                    borderColor = when (subCategory.backgroundColorType) {
                                        ManageOnlineOffersColorType.MAGENTA -> WelnoliaTheme.colors.colorWhite
                                        else -> WelnoliaTheme.colors.primary
                                    },
                                    textStyle = WelnoliaTheme.typography.semiBold16(),
                                    textColor = WelnoliaTheme.colors.primary,
                                    backgroundColor =  WelnoliaTheme.colors.colorWhite,
                                    onClick = remember(onLinkClick, subCategory) {
                                        {
                                            onLinkClick(
                                                requireNotNull(subCategory.mainLink.link),
                                                subCategory.id,
                                                CategoryLinkClickType.MAIN
                                            )
                                        }
                                    },
                                )
                            }
                            // The 14dp gap follows the main button only, so it separates it from
                            // either the additional button or the filler spacer.
                            Spacer(modifier = Modifier.width(14.dp))
                        }
                        if (additionalLink) {
                            // The additional link reverses the main link's rule: BUTTON draws a
                            // filled primary button and every other type draws a text button.
                            if (subCategory.additionalLink?.type == ManageOnlineOffersLinkType.BUTTON) {
                                WelnoliaButtonSecondary(
                                    modifier = Modifier.weight(10f).heightIn(min = 50.dp),
                                    text = subCategory.additionalLink.name ?: "",
                                    textColor = WelnoliaTheme.colors.colorWhite,
                                    borderColor = WelnoliaTheme.colors.primary,
                                    backgroundColor =  WelnoliaTheme.colors.primary,
                                    textStyle = WelnoliaTheme.typography.semiBold12(),
                                    onClick = remember(onLinkClick, subCategory) {
                                        {
                                            // Tagged ADDITIONAL so the caller can tell it from the
                                            // main link, which passes MAIN with the same id.
                                            onLinkClick(
                                                requireNotNull(subCategory.additionalLink.link),
                                                subCategory.id,
                                                CategoryLinkClickType.ADDITIONAL
                                            )
                                        }
                                    }
                                )
                            } else {
                                WelnoliaButtonText(
                                    modifier = Modifier.weight(10f).heightIn(min = 50.dp),
                                    text = requireNotNull(subCategory.additionalLink).name ?: "",
                                    onClick = remember(onLinkClick, subCategory) {
                                        {
                                            onLinkClick(
                                                requireNotNull(subCategory.additionalLink.link),
                                                subCategory.id,
                                                CategoryLinkClickType.ADDITIONAL
                                            )
                                        }
                                    },
                                    textColor = when (subCategory.backgroundColorType) {
                                        ManageOnlineOffersColorType.MAGENTA -> WelnoliaTheme.colors.colorWhite
                                        else -> WelnoliaTheme.colors.primary
                                    },
                                    textStyle = WelnoliaTheme.typography.semiBold12()
                                )
                            }
                        } else {
                            // Example: with only a main link on a 320dp row, the 14dp gap leaves
                            // 306dp. That space is split 10:10 between the button and this filler,
                            // so the button gets 153dp.
                            Spacer(Modifier.weight(10f))
                        }
                        if (!mainLink) {
                            // When there is no main link, the filler goes after the additional
                            // button, placing the button at the start of the row. With neither
                            // link, both fillers are added and the row holds no button.
                            Spacer(Modifier.weight(10f))
                        }
                    }
                }
            }
        }
    }
}
