// Stand-in for the app's server: wallet, charge products, VIP and noble, dresses and stickers, reward ads. Nothing is paid here.
package appserver

import appserver.AppServer.Companion.OK
import appserver.AppServer.Reply
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Balances are server.state.coins/beans. A charge (Alipay, WeChat, Google) only creates an order that
 * stays unpaid: nothing here ever adds coins. Beans become coins (or VIP days) through a bean order,
 * only as far as the user has beans; a withdraw takes beans out and leaves a record.
 */
class WalletApi(private val server: AppServer) {
    private val state = server.state

    class Order(val id: String, val identity: String, val product: JsonObject, val payType: Int, var paid: Boolean = false)

    // Orders by id: charges (never paid) and bean exchanges.
    val orders = ConcurrentHashMap<String, Order>()
    // VIP end (seconds) by identity.
    val vipUntil = ConcurrentHashMap<String, Long>()
    // Alipay certifications by certify id: (identity, real name); none completes without the Alipay app.
    val certifies = ConcurrentHashMap<String, Pair<String, String>>()
    // Bound Alipay accounts by identity: account and real name.
    val alipay = ConcurrentHashMap<String, Pair<String, String>>()
    // Confirmed, not yet applied withdraws by token: (identity, beans).
    private val withdrawTokens = ConcurrentHashMap<String, Pair<String, Long>>()
    // Withdraw records by identity, newest first.
    val withdrawLogs = ConcurrentHashMap<String, CopyOnWriteArrayList<Map<String, Any?>>>()
    // Noble honour by identity: what other parts credit for coins spent (server.wallet.honour); 0 for a new user.
    val honour = ConcurrentHashMap<String, Long>()
    // Whether a noble hides from rankings, by identity.
    val hideRanking = ConcurrentHashMap<String, Int>()
    // Dresses owned by identity (the fields the app's DressInfo reads); none is sold here.
    val dresses = ConcurrentHashMap<String, CopyOnWriteArrayList<Map<String, Any?>>>()
    // Custom sticker count by identity, as the app reports it.
    val stickers = ConcurrentHashMap<String, Int>()
    // Bound PayPal accounts by identity.
    val paypal = ConcurrentHashMap<String, String>()
    // Failed purchases reported by the app.
    val purchaseFails = CopyOnWriteArrayList<Map<String, Any?>>()

    private fun coins(me: String) = state.coins[me] ?: 0L
    private fun beans(me: String) = state.beans[me] ?: 0L
    private fun now() = System.currentTimeMillis() / 1000
    /** What [beans] are worth, in cents of the withdraw currency (the app shows amounts / 100). */
    private fun cents(beans: Long) = (beans * (withdrawRule().get("rate")?.asDouble ?: 0.0) * 100).toLong()
    private fun withdrawRule() = state.list("wallet_withdraw").firstOrNull() ?: JsonObject()
    private fun int(o: JsonObject, k: String) = o.get(k)?.takeIf { !it.isJsonNull }?.asLong ?: 0L

    private fun topups(payType: Int) = state.list("wallet_topups").filter { int(it, "pay_type") == payType.toLong() }
    private fun vipSets() = state.list("wallet_vip_products")
    private fun vipProduct(id: Long) = vipSets().flatMap { set -> set.getAsJsonArray("products").map { it.asJsonObject to int(set, "type") } }
        .firstOrNull { int(it.first, "id") == id }

    fun isVip(me: String) = (vipUntil[me] ?: 0) > now()

    private fun vipInfo(me: String, types: Set<Long>) = mapOf(
        "type" to vipSets().filter { int(it, "type") in types },
        "is_vip" to if (isVip(me)) 1 else 0,
        "vip_expire" to (vipUntil[me] ?: 0),
    )

    /** A charge order for one of the pay type's products (or a VIP product); it is kept unpaid. */
    private fun chargeOrder(me: String, d: JsonObject, payType: Int): Order? {
        val id = d.str("product_id").toLongOrNull() ?: -1
        val product = topups(payType).firstOrNull { int(it, "id") == id } ?: vipProduct(id)?.first ?: return null
        return Order(UUID.randomUUID().toString(), me, product, payType).also { orders[it.id] = it }
    }

    private fun Reply.orNoProduct() = if (code == OK && data == null) Reply(10001, "no such product", null) else this

    init {
        server.handle("Wallet.Balance") { id, _ -> server.signed(id) { mapOf("yeecoin" to coins(it), "yeebean" to beans(it)) } }
        // True while the user has no paid charge of that kind (here: always, as nothing is paid).
        server.handle("wallet.IsFirst") { id, _ ->
            server.signed(id) { me ->
                val paid = orders.values.filter { it.identity == me && it.paid && it.payType != 5 }
                mapOf("yee" to paid.none { !it.product.has("rmb") }, "vip" to paid.none { it.product.has("rmb") })
            }
        }
        // No web charge page on this server: the app's own charge screens are used.
        server.handle("Wallet.YeecoinTopup.Page") { id, _ -> server.signed(id) { mapOf("url" to "") } }
        // An honour-increase prop in use: none is ever sold here.
        server.handle("getPropGift.use.status") { id, _ -> server.signed(id) { null } }
        server.handle("Wallet.YeecoinTopupProductV2") { id, d ->
            server.signed(id) { mapOf("topups" to topups(d.str("pay_type").toIntOrNull() ?: 4)) }
        }
        server.handle("Wallet.PropRate") { id, _ ->
            server.signed(id) { mapOf("prop_rate" to topups(5).firstOrNull()?.get("rate_tip")?.asString.orEmpty()) }
        }
        server.handle("Wallet.WithdrawSwitch.v2") { id, _ -> server.signed(id) { mapOf("open" to true) } }
        server.handle("User.Recharge.YeeCoin.Status") { id, _ ->
            server.signed(id) { mapOf("daily" to 0, "monthly" to 0, "isUnderage" to false) }
        }
        server.handle("v1.VipService.ProductList") { id, _ -> server.signed(id) { vipInfo(it, setOf(3L, 4L, 9L)) } }
        server.handle("v1.VipService.VipPrivilegeList") { id, _ ->
            server.signed(id) { mapOf("ad_list" to emptyList<Any>(), "list" to state.list("wallet_vip_privileges")) }
        }
        server.handle("v1.VipService.ProductYeeList") { id, _ -> server.signed(id) { vipInfo(it, setOf(5L)) } }

        // Charges: an order is made, the payment itself never succeeds here.
        server.handle("v1.VipService.CreateAlipayOrder") { id, d ->
            server.signed(id) { me -> chargeOrder(me, d, 4)?.let { mapOf("order_string" to "order_id=" + it.id) } }.orNoProduct()
        }
        server.handle("v1.VipService.CreateWechatOrder") { id, d ->
            server.signed(id) { me -> chargeOrder(me, d, 3)?.let { mapOf("prepayid" to it.id) } }.orNoProduct()
        }
        // Discount packages: listed from data.json; ordering one makes an unpaid order like any charge.
        server.handle("RechargePackage.Entrance") { id, _ ->
            server.signed(id) { mapOf("alter" to false, "entrance" to state.list("wallet_packages").isNotEmpty(), "banner_pic_url" to "") }
        }
        server.handle("RechargePackage.List") { id, _ -> server.signed(id) { mapOf("packages" to state.list("wallet_packages")) } }
        server.handle("Purchase.TakeOrder") { id, d ->
            server.signed(id) { me ->
                state.list("wallet_packages").firstOrNull { int(it, "id").toString() == d.str("product_id") }?.let { p ->
                    val order = Order(UUID.randomUUID().toString(), me, p, d.str("channel").toIntOrNull() ?: 4).also { orders[it.id] = it }
                    if (order.payType == 3) mapOf("prepayid" to order.id) else mapOf("order_string" to "order_id=" + order.id)
                }
            }.orNoProduct()
        }
        server.handle("PurchaseFail") { id, d ->
            server.signed(id) { me -> purchaseFails.add(mapOf("identity" to me, "pay_type" to d.str("pay_type"), "product_id" to d.str("product_id"))); null }
        }

        // Bean orders: a coin product of pay type 5, or a VIP product of set type 5, paid with beans.
        server.handle("Wallet.CreateYeebeanOrder") { id, d ->
            val me = id?.takeIf { state.users[it] != null } ?: return@handle Reply(15001, "login expired", null)
            val pid = d.str("product_id").toLongOrNull() ?: -1
            val product = topups(5).firstOrNull { int(it, "id") == pid } ?: vipProduct(pid)?.takeIf { it.second == 5L }?.first
                ?: return@handle Reply(10001, "no such product", null)
            val price = int(product, if (product.has("rmb")) "rmb" else "price")
            if (beans(me) < price) return@handle Reply(10002, "not enough beans", null)
            val order = Order(UUID.randomUUID().toString(), me, product, 5).also { orders[it.id] = it }
            Reply(OK, "ok", mapOf("order_id" to order.id))
        }
        server.handle("Wallet.SubmitYeebeanOrder") { id, d ->
            val me = id?.takeIf { state.users[it] != null } ?: return@handle Reply(15001, "login expired", null)
            val order = orders[d.str("order_id")]?.takeIf { it.identity == me && it.payType == 5 && !it.paid }
                ?: return@handle Reply(10001, "no such order", null)
            val p = order.product
            val price = int(p, if (p.has("rmb")) "rmb" else "price")
            synchronized(state.beans) {
                if (beans(me) < price) return@handle Reply(10002, "not enough beans", null)
                state.beans[me] = beans(me) - price
            }
            order.paid = true
            if (p.has("rmb")) {
                vipUntil[me] = maxOf(vipUntil[me] ?: 0, now()) + int(p, "days") * 86400
                state.users[me]?.putAll(mapOf("is_vip" to 1, "vip_expire" to vipUntil[me]))
            }
            else state.coins.merge(me, int(p, "yeecoin") + int(p, "bonus"), Long::plus)
            Reply(OK, "ok", mapOf("msg" to ""))
        }

        // Billing answers unpaid: an Alipay agreement is never signed, so it brings no VIP days.
        server.handle("v1.VipService.AliPaySignFinish") { id, _ ->
            server.signed(id) { null }.let { if (it.code != OK) it else Reply(10009, "the Alipay agreement was not signed", null) }
        }
        // Reward ads come from the ads stand-in, which shows none: nothing watched, nothing granted.
        server.handle("RewardAd.Grant") { id, _ -> server.signed(id) { mapOf("granted" to false) } }
        // A PayPal account (an email address) bound for withdraws.
        server.handle("User.PaypalAccountBind") { id, d ->
            val me = id?.takeIf { state.users[it] != null } ?: return@handle Reply(15001, "login expired", null)
            val account = d.str("account").trim()
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(account)) return@handle Reply(10001, "not a PayPal account", null)
            paypal[me] = account
            Reply(OK, "ok", mapOf("account" to account))
        }


        // Noble: the levels of data.json, the user's level from the honour credited to them.
        server.handle("My.Noble") { id, _ ->
            server.signed(id) { me ->
                val level = nobleLevel(me)
                mapOf("ranking" to level, "preserve_day" to 0, "reset_time" to 0, "period_honour" to (honour[me] ?: 0),
                    "ranking_honour" to (honour[me] ?: 0), "expired_time" to 0, "hide" to (hideRanking[me] ?: 0), "next_package_time" to 0)
            }
        }
        server.handle("Noble.Spec") { id, _ ->
            server.signed(id) { mapOf("noble" to nobleSpecs(), "privilege" to state.list("wallet_noble_privileges")) }
        }
        server.handle("Noble.Privilege.Spec") { id, d ->
            server.signed(id) {
                val level = d.str("noble_level").toLongOrNull() ?: 0
                mapOf("detail" to state.list("wallet_noble_privileges").filter { int(it, "nobleRanking") <= level })
            }
        }
        server.handle("Nobel.HideRanking") { id, d ->
            val me = id?.takeIf { state.users[it] != null } ?: return@handle Reply(15001, "login expired", null)
            if (nobleLevel(me) < 3) return@handle Reply(10007, "not a noble of this level", null)
            hideRanking[me] = if (d.str("hide") == "1" || d.str("hide") == "true") 1 else 0
            Reply(OK, "ok", null)
        }
        server.handle("Nobel.UnlockPackage") { id, _ ->
            val me = id?.takeIf { state.users[it] != null } ?: return@handle Reply(15001, "login expired", null)
            if (nobleLevel(me) < 1) Reply(10007, "not a noble", null) else Reply(OK, "ok", null)
        }

        // The mystery man (a noble's incognito card): it must be bought first, and none is sold here; an unbought card has no switch state.
        server.handle("v1.mysteryMan.pageInit") { id, _ ->
            server.signed(id) { me ->
                mapOf("is_enable" to true, "identity" to me, "is_purchased" to false, "is_user_banned" to false,
                    "noble_requirement" to 3, "is_meet_requirement" to (nobleLevel(me) >= 3))
            }
        }
        server.handle("v1.mysteryMan.toggle") { id, _ ->
            server.signed(id) { null }.let { if (it.code != OK) it else Reply(10008, "buy the mystery man card first", null) }
        }

        // Dresses, stickers and the treasure icons.
        server.handle("Dress.MyList") { id, _ -> server.signed(id) { mapOf("list" to dresses[it].orEmpty()) } }
        server.handle("Sticker.SetCount") { id, d ->
            server.signed(id) { me -> stickers[me] = d.str("count").toIntOrNull() ?: 0; null }
        }
        server.handle("Treasure.Status") { id, _ -> server.signed(id) { mapOf("list" to state.list("wallet_treasures")) } }

        // Withdraw: beans out to a bound Alipay account, within the limits of data.json's wallet_withdraw.
        server.handle("Wallet.WithdrawSummary.V2") { id, _ -> server.signed(id) { me -> summary(me) } }
        server.handle("Wallet.WithdrawConfirm.V2") { id, d ->
            val me = id?.takeIf { state.users[it] != null } ?: return@handle Reply(15001, "login expired", null)
            val rule = withdrawRule()
            val amount = d.str("amount").toLongOrNull() ?: 0
            val account = alipay[me] ?: return@handle Reply(10003, "bind an Alipay account first", null)
            when {
                amount < int(rule, "min") -> Reply(10004, "below the minimum", null)
                amount > int(rule, "max") -> Reply(10005, "above the limit", null)
                amount > beans(me) -> Reply(10002, "not enough beans", null)
                else -> {
                    val token = UUID.randomUUID().toString()
                    withdrawTokens[token] = me to amount
                    val income = cents(amount).toInt()
                    val fee = income * int(rule, "fee_percent").toInt() / 100
                    Reply(OK, "ok", mapOf("token" to token, "income" to income - fee, "service_charge" to fee,
                        "monetary_unit" to 0, "channel" to 0, "account" to account.first))
                }
            }
        }
        server.handle("Wallet.WithdrawApply.V2") { id, d ->
            val me = id?.takeIf { state.users[it] != null } ?: return@handle Reply(15001, "login expired", null)
            val (owner, amount) = withdrawTokens[d.str("token")]?.takeIf { it.first == me }
                ?: return@handle Reply(10001, "no such withdraw", null)
            synchronized(state.beans) {
                if (beans(me) < amount) return@handle Reply(10002, "not enough beans", null)
                state.beans[me] = beans(me) - amount
            }
            withdrawTokens.remove(d.str("token"))
            val logs = withdrawLogs.getOrPut(owner) { CopyOnWriteArrayList() }
            logs.add(0, mapOf("id" to logs.size + 1, "time" to now(), "account" to alipay[me]?.first, "channel" to 0, "yeebean" to amount,
                "money" to cents(amount), "monetary_unit" to 0, "status" to 0))
            Reply(OK, "ok", null)
        }
        server.handle("Wallet.WithdrawLog") { id, d ->
            server.signed(id) { me ->
                val page = (d.str("page").toIntOrNull() ?: 1).coerceAtLeast(1)
                val all = withdrawLogs[me].orEmpty()
                mapOf("logs" to all.drop((page - 1) * 20).take(20), "more" to (all.size > page * 20))
            }
        }

        // Alipay account: the certification needs the Alipay app, which never reports success here.
        server.handle("User.AlipayUserCertify") { id, d ->
            val me = id?.takeIf { state.users[it] != null } ?: return@handle Reply(15001, "login expired", null)
            if (d.str("name").isBlank() || d.str("id_card").isBlank()) return@handle Reply(10001, "name and id card are required", null)
            val certify = UUID.randomUUID().toString()
            certifies[certify] = me to d.str("name")
            Reply(OK, "ok", mapOf("certify_id" to certify, "deeplink" to "alipays://platformapi/startapp?certify_id=$certify"))
        }
        server.handle("User.AlipayUserCertifyResult") { id, _ -> server.signed(id) { mapOf("success" to false) } }
        server.handle("User.AlipayAccountBind") { id, _ ->
            server.signed(id) { null }.let { if (it.code != OK) it else Reply(10006, "Alipay certification not passed", null) }
        }
    }

    private fun nobleSpecs() = state.list("wallet_nobles").sortedBy { int(it, "ranking") }

    /** The noble level [honour] reaches: the highest whose attain_honour it meets, 0 for none. */
    fun nobleLevel(me: String): Long = nobleSpecs().lastOrNull { (honour[me] ?: 0) >= int(it, "attain_honour") }?.let { int(it, "ranking") } ?: 0

    private fun summary(me: String): Map<String, Any?> {
        val rule = withdrawRule()
        val account = alipay[me]
        val balance = beans(me)
        return mapOf(
            "balance" to balance, "currency_symbol" to rule.get("currency_symbol")?.asString.orEmpty(),
            "cash_amount" to cents(balance),
            "withdraw_count" to withdrawLogs[me].orEmpty().size, "show_alipay" to true,
            "alipay_account" to account?.first, "alipay_number" to account?.first, "alipay_name" to account?.second,
            "can_withdraw" to (account != null && balance >= int(rule, "min")), "channel" to 0, "account" to account?.first,
            "min_amount" to int(rule, "min"), "limit" to mapOf("min" to int(rule, "min"), "max" to int(rule, "max")),
            "rate" to (rule.get("rate")?.asDouble ?: 0.0),
            "tip" to if (account == null) "Bind an Alipay account to withdraw" else if (balance < int(rule, "min")) "Not enough beans to withdraw" else "",
        )
    }
}
