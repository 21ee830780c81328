/*
 * Connects an AppNext banner holder to its layout. The constructor fills each holder field from
 * the source view by resource id, and unbind clears the fields again so the holder stops
 * referencing those views.
 */
package telrerix.money.cash.advertising.banner;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import telrerix.money.cash.R;

public class AppNextBannerManager$ViewHolder_ViewBinding<T extends AppNextBannerManager.ViewHolder>
        implements Unbinder {
    protected T target;

    public AppNextBannerManager$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or has the wrong type, with the field
        // name in the message, so a layout missing any of these views fails at binding time.
        target.icon = Utils.findRequiredViewAsType(source, R.id.banner_icon, "field 'icon'", ImageView.class);
        target.policyIcon = Utils.findRequiredView(source, R.id.policy_icon, "field 'policyIcon'");
        target.title = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.banner_description, "field 'description'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, R.id.banner_button, "field 'button'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
        target.downloadsCount = Utils.findRequiredViewAsType(source, R.id.downloads_count, "field 'downloadsCount'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, after target was cleared, is an error rather than a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.icon = null;
        target.policyIcon = null;
        target.title = null;
        target.description = null;
        target.button = null;
        target.ratingBar = null;
        target.downloadsCount = null;

        // Cleared last, so the check above catches any later call.
        this.target = null;
    }
}
