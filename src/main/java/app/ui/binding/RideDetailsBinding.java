/*
 * View binding for a ride details card whose root is a ConstraintLayout. bind() looks up a fixed
 * list of child views one at a time, stops at the first that is absent and throws a
 * NullPointerException naming that view's resource id. When all are present it hands the found
 * views, after the root cast to ConstraintLayout, to the constructor. The constructor stores them
 * and then fetches a second group of views by plain id lookup on the root, a group bind() never
 * checks. getRoot() returns the root it was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class RideDetailsBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The root passed to bind(), cast to ConstraintLayout; getRoot() returns it.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Found in bind() under R.id.action_button_3, an id that does not match this field's name.
     */
    @NonNull
    public final MaterialButton actionButton;

    /**
     * Found under R.id.card; it is the last lookup before the root is cast.
     */
    @NonNull
    public final MaterialCardView card;

    /**
     * Found under R.id.content_layout_3.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatButton ctaButton;

    /**
     * Found under R.id.divider_2; R.id.bottom_divider is a different view that bind() only checks
     * for.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView fareView;

    @NonNull
    public final MaterialTextView footerView;

    /**
     * The constraint Group under R.id.group; a Group only drives the visibility and elevation of
     * the views it references, so it has no size or position of its own to bind.
     */
    @NonNull
    public final Group group;

    /**
     * Group under R.id.info_group; like the other Groups, setting its visibility changes every
     * view it references.
     */
    @NonNull
    public final Group infoGroup;

    @NonNull
    public final Group detailsGroup;

    @NonNull
    public final MaterialTextView dateView;

    @NonNull
    public final MaterialTextView timeView;

    @NonNull
    public final MaterialTextView durationView;

    @NonNull
    public final MaterialTextView distanceView;

    @NonNull
    public final AppCompatImageView avatarView;

    /**
     * Found under R.id.secondary_button_2.
     */
    @NonNull
    public final AppCompatButton secondaryButton;

    /**
     * Looked up and cast as a plain TextView, so any TextView subclass placed at R.id.status_text
     * binds.
     */
    @NonNull
    public final TextView statusText;

    /**
     * Found under R.id.title_view_3.
     */
    @NonNull
    public final MaterialTextView titleView;

    /**
     * Found under R.id.subtitle_view_2.
     */
    @NonNull
    public final MaterialTextView subtitleView;

    /**
     * Typed as AppCompatTextView rather than MaterialTextView, so the view at R.id.price_view must
     * be an AppCompatTextView or a subclass for the cast in bind() to succeed.
     */
    @NonNull
    public final AppCompatTextView priceView;

    /**
     * Found under R.id.separator_2 and typed only as View, so any view class binds there.
     */
    @NonNull
    public final View separator;

    /**
     * Found under R.id.icon_view_2; it is the first lookup, so a layout missing it fails naming
     * that id even if other views are also absent.
     */
    @NonNull
    public final AppCompatImageView iconView;


    // The search result card's views (bindSearchResultCard), found by id under the root.
    @NonNull
    public final androidx.constraintlayout.widget.Group ratingGroup;

    /**
     * Typed only as View, so the constructor's lookup accepts any view class at
     * R.id.txt_new_listing_badge.
     */
    @NonNull
    public final android.view.View txtNewListingBadge;

    /**
     * The declared type here is the cast target of the generic findViewById call in the
     * constructor, so a view of another class at this id throws ClassCastException while the
     * binding is being constructed.
     */
    @NonNull
    public final android.widget.TextView spaceAverageRating;

    @NonNull
    public final android.widget.TextView numberReviews;

    @NonNull
    public final android.view.View divider1;

    @NonNull
    public final android.widget.TextView numberBookings;

    @NonNull
    public final android.view.View txtTrustedAirportParking;

    /**
     * Typed as ImageView, so any ImageView subclass at R.id.awaiting_images satisfies the
     * constructor's cast.
     */
    @NonNull
    public final android.widget.ImageView awaitingImages;

    @NonNull
    public final androidx.constraintlayout.widget.Group recommendedGroup;

    @NonNull
    public final android.view.View walkingIcon;

    @NonNull
    public final android.view.View directionsBtn;

    @NonNull
    public final android.view.View buttonDivider;

    @NonNull
    public final android.view.View payBtn;

    /**
     * Typed as TextView; a Button is a TextView subclass, so a button at R.id.reserve_btn also
     * binds.
     */
    @NonNull
    public final android.widget.TextView reserveBtn;

    @NonNull
    public final android.view.View tagEventParking;

    @NonNull
    public final android.view.View defaultView;

    /**
     * Stores the views in the order bind() passes them, which is also the order of its lookups.
     * Several neighbouring parameters share a type, such as titleView, subtitleView, durationView
     * and distanceView, so swapping two arguments still compiles and silently wires the wrong
     * views.
     */
    public RideDetailsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconView, @NonNull Group group,
            @NonNull View divider, @NonNull ConstraintLayout contentLayout,
            @NonNull MaterialButton actionButton, @NonNull View separator,
            @NonNull MaterialCardView card, @NonNull MaterialTextView fareView,
            @NonNull MaterialTextView footerView, @NonNull AppCompatButton ctaButton,
            @NonNull Group infoGroup, @NonNull Group detailsGroup,
            @NonNull AppCompatTextView priceView, @NonNull AppCompatButton secondaryButton,
            @NonNull MaterialTextView dateView, @NonNull TextView statusText,
            @NonNull MaterialTextView titleView, @NonNull MaterialTextView subtitleView,
            @NonNull MaterialTextView durationView, @NonNull MaterialTextView distanceView,
            @NonNull AppCompatImageView avatarView, @NonNull MaterialTextView timeView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.group = group;
        this.divider = divider;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.separator = separator;
        this.card = card;
        this.fareView = fareView;
        this.footerView = footerView;
        this.ctaButton = ctaButton;
        this.infoGroup = infoGroup;
        this.detailsGroup = detailsGroup;
        this.priceView = priceView;
        this.secondaryButton = secondaryButton;
        this.dateView = dateView;
        this.statusText = statusText;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.durationView = durationView;
        this.distanceView = distanceView;
        this.avatarView = avatarView;
        this.timeView = timeView;
        // These lookups run against the whole tree, the root included, and nothing checks their
        // results; a field holds null when its id is absent from the inflated layout, and bind()
        // succeeds either way.
        this.ratingGroup = rootView.findViewById(com.soldevex.jp.R.id.rating_group);
        this.txtNewListingBadge = rootView.findViewById(com.soldevex.jp.R.id.txt_new_listing_badge);
        this.spaceAverageRating = rootView.findViewById(com.soldevex.jp.R.id.space_average_rating);
        this.numberReviews = rootView.findViewById(com.soldevex.jp.R.id.number_reviews);
        this.divider1 = rootView.findViewById(com.soldevex.jp.R.id.divider1);
        this.numberBookings = rootView.findViewById(com.soldevex.jp.R.id.number_bookings);
        this.txtTrustedAirportParking = rootView.findViewById(com.soldevex.jp.R.id.txt_trusted_airport_parking);
        this.awaitingImages = rootView.findViewById(com.soldevex.jp.R.id.awaiting_images);
        this.recommendedGroup = rootView.findViewById(com.soldevex.jp.R.id.recommended_group);
        this.walkingIcon = rootView.findViewById(com.soldevex.jp.R.id.walking_icon);
        this.directionsBtn = rootView.findViewById(com.soldevex.jp.R.id.directions_btn);
        this.buttonDivider = rootView.findViewById(com.soldevex.jp.R.id.button_divider);
        this.payBtn = rootView.findViewById(com.soldevex.jp.R.id.pay_btn);
        this.reserveBtn = rootView.findViewById(com.soldevex.jp.R.id.reserve_btn);
        this.tagEventParking = rootView.findViewById(com.soldevex.jp.R.id.tag_event_parking);
        this.defaultView = rootView.findViewById(com.soldevex.jp.R.id.default_view);
    }

    /**
     * Builds the binding from an inflated ride details root. Each required id is tried in a fixed
     * order, and that order decides which id the exception names when several are missing, since
     * only the first absent one is reported.
     */
    @NonNull
    public static RideDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id = com.soldevex.jp.R.id.icon_view_2;
        // findChildViewById searches the views below rootView and skips rootView itself, so an id
        // carried only by the root counts as missing.
        AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.icon_view_2);
        if (iconView != null) {
            id = com.soldevex.jp.R.id.ride_details_image;
            // This image and the text view after it are presence checks only: bind() throws if
            // either is absent, but no field or constructor argument receives them.
            if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.ride_details_image) != null) {
                id = com.soldevex.jp.R.id.ride_details_text;
                if ((MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.ride_details_text) != null) {
                    id = com.soldevex.jp.R.id.group;
                    Group group = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.group);
                    if (group != null) {
                        id = com.soldevex.jp.R.id.divider_2;
                        View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.divider_2);
                        if (divider != null) {
                            id = com.soldevex.jp.R.id.content_layout_3;
                            ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.content_layout_3);
                            if (contentLayout != null) {
                                id = com.soldevex.jp.R.id.action_button_3;
                                MaterialButton actionButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.action_button_3);
                                if (actionButton != null) {
                                    id = com.soldevex.jp.R.id.separator_2;
                                    View separator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.separator_2);
                                    if (separator != null) {
                                        id = com.soldevex.jp.R.id.bottom_divider;
                                        // Presence check only, like the two ride_details lookups
                                        // above.
                                        if (androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.bottom_divider) != null) {
                                            id = com.soldevex.jp.R.id.card;
                                            MaterialCardView card = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.card);
                                            if (card != null) {
                                                // The cast runs only after card is found, so a root
                                                // that is not a ConstraintLayout throws
                                                // ClassCastException instead of the missing-view
                                                // error, and only once every earlier lookup has
                                                // succeeded.
                                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                id = com.soldevex.jp.R.id.fare_view;
                                                // Worked case: if fare_view is absent, id was just
                                                // set to R.id.fare_view, the chain falls out through
                                                // every closing brace to the throw, and the message
                                                // reads Missing required view with ID: followed by
                                                // that id's full resource name.
                                                MaterialTextView fareView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.fare_view);
                                                if (fareView != null) {
                                                    id = com.soldevex.jp.R.id.footer_view;
                                                    MaterialTextView footerView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                            com.soldevex.jp.R.id.footer_view);
                                                    if (footerView != null) {
                                                        id = com.soldevex.jp.R.id.cta_button;
                                                        AppCompatButton ctaButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                com.soldevex.jp.R.id.cta_button);
                                                        if (ctaButton != null) {
                                                            id = com.soldevex.jp.R.id.info_group;
                                                            Group infoGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.info_group);
                                                            if (infoGroup != null) {
                                                                id = com.soldevex.jp.R.id.ride_details_image_2;
                                                                // The ride_details_image ids numbered 2 and 3 are,
                                                                // like the first, required for bind() to go on yet
                                                                // passed to no field.
                                                                if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.ride_details_image_2)
                                                                        != null) {
                                                                    id = com.soldevex.jp.R.id.details_group;
                                                                    Group detailsGroup = (Group) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.soldevex.jp.R.id.details_group);
                                                                    if (detailsGroup != null) {
                                                                        id = com.soldevex.jp.R.id.ride_details_image_3;
                                                                        if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                                com.soldevex.jp.R.id.ride_details_image_3) != null) {
                                                                            id = com.soldevex.jp.R.id.price_view;
                                                                            AppCompatTextView priceView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                                    com.soldevex.jp.R.id.price_view);
                                                                            if (priceView != null) {
                                                                                id = com.soldevex.jp.R.id.secondary_button_2;
                                                                                AppCompatButton secondaryButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                                        com.soldevex.jp.R.id.secondary_button_2);
                                                                                if (secondaryButton != null) {
                                                                                    id = com.soldevex.jp.R.id.date_view;
                                                                                    MaterialTextView dateView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                                            com.soldevex.jp.R.id.date_view);
                                                                                    if (dateView != null) {
                                                                                        id = com.soldevex.jp.R.id.status_text;
                                                                                        TextView statusText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                                                com.soldevex.jp.R.id.status_text);
                                                                                        if (statusText != null) {
                                                                                            id = com.soldevex.jp.R.id.title_view_3;
                                                                                            MaterialTextView titleView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                                                    com.soldevex.jp.R.id.title_view_3);
                                                                                            if (titleView != null) {
                                                                                                id = com.soldevex.jp.R.id.subtitle_view_2;
                                                                                                MaterialTextView subtitleView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                                                        com.soldevex.jp.R.id.subtitle_view_2);
                                                                                                if (subtitleView != null) {
                                                                                                    id = com.soldevex.jp.R.id.duration_view;
                                                                                                    MaterialTextView durationView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                                                            com.soldevex.jp.R.id.duration_view);
                                                                                                    if (durationView != null) {
                                                                                                        id = com.soldevex.jp.R.id.distance_view;
                                                                                                        MaterialTextView distanceView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                                                                com.soldevex.jp.R.id.distance_view);
                                                                                                        if (distanceView != null) {
                                                                                                            id = com.soldevex.jp.R.id.avatar_view;
                                                                                                            AppCompatImageView avatarView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                                                                    com.soldevex.jp.R.id.avatar_view);
                                                                                                            if (avatarView != null) {
                                                                                                                id = com.soldevex.jp.R.id.time_view;
                                                                                                                MaterialTextView timeView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView,
                                                                                                                        com.soldevex.jp.R.id.time_view);
                                                                                                                if (timeView != null) {
                                                                                                                    // Reached only when all twenty-seven lookups have
                                                                                                                    // succeeded; the twenty-two kept views follow the
                                                                                                                    // cast root in lookup order.
                                                                                                                    return new RideDetailsBinding(rootLayout, iconView, group, divider,
                                                                                                                            contentLayout, actionButton, separator, card, fareView,
                                                                                                                            footerView, ctaButton, infoGroup, detailsGroup, priceView,
                                                                                                                            secondaryButton, dateView, statusText, titleView,
                                                                                                                            subtitleView, durationView, distanceView, avatarView,
                                                                                                                            timeView);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through to here with id still holding the last id tried, which
        // is the missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the ConstraintLayout root, the same object bind() was given.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
