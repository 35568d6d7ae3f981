// Stand-in for part of the Play Billing library, which cannot run here (see README): answers unpaid.
package billingapi;

import java.util.List;

/** Which products to describe: their ids and their type ("inapp" or "subs"). */
public class SkuQueryParams {
    public String skuType;
    public List<String> skus;
}
