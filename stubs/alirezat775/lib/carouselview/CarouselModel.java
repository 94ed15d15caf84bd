// Stand-in for alirezat775 CarouselView (not served): base type of the items a CarouselAdapter holds.
package alirezat775.lib.carouselview;

public class CarouselModel {
}
