/*
 * Stand-in for uk.co.deanwild.materialshowcaseview.IShowcaseListener (MaterialShowcaseView, not
 * served by any registry): told when a showcase hint is shown and when it is dismissed.
 */
package uk.co.deanwild.materialshowcaseview;

public interface IShowcaseListener {
    void onShowcaseDisplayed(MaterialShowcaseView showcaseView);

    void onShowcaseDismissed(MaterialShowcaseView showcaseView);
}
