package ej.easyjoy.account

import app.catalog.NmCatalog
import app.catalog.NmPlan
import ej.easyjoy.vo.Goods
import java.math.BigDecimal

/** Turns the server catalog into the [Goods] rows of the VIP page. */
object CatalogGoods {

    /** Key of the VIP service in the catalog. */
    const val VIP_SERVICE = "vipsub"

    /**
     * The plans of the VIP service, in catalog order; plans without an id or not on sale
     * (a status other than active) are left out.
     */
    fun vipGoods(catalog: NmCatalog): List<Goods> {
        val service = catalog.findService(VIP_SERVICE) ?: return emptyList()
        return service.plans
            .filter { it.planId.isNotEmpty() && (it.status == null || it.status == "active") }
            .map { plan -> toGoods(plan, service.iconUrl, service.description) }
    }

    private fun toGoods(plan: NmPlan, serviceIcon: String?, serviceDescription: String?) = Goods(
        id = null,
        identify = plan.planId,
        name = plan.name,
        introduction = plan.shortDescription,
        desc = plan.description ?: serviceDescription,
        icon = plan.iconUrl ?: serviceIcon,
        costPrice = null,
        salePrice = plan.priceAmount?.let { formatPrice(it) },
    )

    /** 12.0 → "12", 12.5 → "12.5". */
    fun formatPrice(amount: Double): String =
        BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString()
}
