/*
 * Stands in for the app's backend server: a small HTTP server (the JDK's com.sun.net.httpserver) on 127.0.0.1 holding
 * its state in memory: accounts and phone sign-in, users, family groups, members and invitations, meters and readings,
 * unit prices, the message board, and the overview and trend computed from the stored readings and prices.
 * StubServer.start(port) (0: a free port) starts it; point api.ApiConfig.baseUrl at its baseUrl. No text message is
 * sent: the code sent for a uuid is read with codeOf(uuid) or lastCode(phone). Errors answer 4xx with {code, msg}.
 */
package server

import com.peltenor.onlineelectricitybillmanager.data.entity.*
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.welsalia.common.data.bean.User
import com.welsalia.common.net.AhzyCommonResponse
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.Executors
import kotlin.random.Random

class StubServer private constructor(private val http: HttpServer) {
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"

    /** The date that decides "this month" for the overview and the trend. */
    var today: () -> LocalDate = { LocalDate.now() }

    private class Account(val id: Long, var phone: String?, val username: String, var nickName: String = "", var avatarUrl: String = "") {
        val name get() = nickName.ifBlank { username }
    }
    private class Group(val id: Long, val ownerId: Long, val name: String, var elecPrice: Double? = null, var waterPrice: Double? = null)
    private class Member(val groupId: Long, val accountId: Long, val name: String, val relation: String, val role: Int, var permission: Int, val joinedAt: String)
    private class Invite(
        val id: Long, val groupId: Long, val inviterId: Long, val accountId: Long, val name: String, val phone: String,
        val relation: String, val permission: Int, var status: String, val time: String,
    )
    private class Meter(val id: Long, val groupId: Long, val propertyType: Int, val meterType: Int)
    private class Reading(val id: Long, val meterId: Long, val value: Double, val date: LocalDate)
    private class Post(val id: Long, val groupId: Long, val accountId: Long, val content: String, val time: String)
    private class Fail(val status: Int, msg: String) : Exception(msg)
    private class Req(val ex: HttpExchange, val params: Map<String, String>, val body: String)

    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private var lastId = 0L
    private val accounts = mutableListOf<Account>()
    private val tokens = mutableMapOf<String, Long>()
    private val codes = mutableMapOf<String, Pair<String, String>>()
    private val groups = mutableListOf<Group>()
    private val members = mutableListOf<Member>()
    private val invites = mutableListOf<Invite>()
    private val meters = mutableListOf<Meter>()
    private val readings = mutableListOf<Reading>()
    private val posts = mutableListOf<Post>()

    fun codeOf(uuid: String): String? = synchronized(this) { codes[uuid]?.second }

    fun lastCode(phone: String): String? = synchronized(this) { codes.values.lastOrNull { it.first == phone }?.second }

    fun stop() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val (status, value) = try {
            val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            val form = ex.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("application/x-www-form-urlencoded")
            val params = parseForm(ex.requestURI.rawQuery) + (if (form) parseForm(body) else emptyMap())
            synchronized(this) { 200 to route(Req(ex, params, body)) }
        } catch (f: Fail) {
            f.status to AhzyCommonResponse(f.status, f.message)
        } catch (e: Exception) {
            500 to AhzyCommonResponse(500, e.toString())
        }
        val bytes = moshi.adapter(Any::class.java).toJson(value).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parseForm(s: String?): Map<String, String> = s.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
    }

    private fun fail(msg: String, status: Int = 400): Nothing = throw Fail(status, msg)
    private fun Req.str(name: String) = params[name] ?: fail("缺少参数 $name")
    private fun Req.long(name: String) = str(name).toLongOrNull() ?: fail("参数错误 $name")
    private fun Req.int(name: String) = str(name).toIntOrNull() ?: fail("参数错误 $name")
    private inline fun <reified T> Req.body(): T = runCatching { moshi.adapter(T::class.java).fromJson(body) }.getOrNull() ?: fail("请求内容错误")

    private fun id() = ++lastId
    private fun now() = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
    private fun round(v: Double, scale: Int = 2) = BigDecimal.valueOf(v).setScale(scale, RoundingMode.HALF_UP).toDouble()

    private fun route(r: Req): Any {
        val me by lazy { tokens[r.ex.requestHeaders.getFirst("token").orEmpty()]?.let { account(it) } ?: fail("请先登录", 401) }
        val call = r.ex.requestMethod + " " + r.ex.requestURI.path
        if (call != "POST /auth/sendCode" && call != "POST /auth/login") me.id
        return when (call) {
            "POST /auth/sendCode" -> {
                val phone = r.str("phone")
                if (!phone.matches(Regex("^1\\d{10}$"))) fail("请输入正确的手机号")
                UUID.randomUUID().toString().also { codes[it] = phone to "%06d".format(Random.nextInt(1_000_000)) }
            }
            "POST /auth/login" -> {
                val phone = checkCode(r)
                val a = accounts.firstOrNull { it.phone == phone } ?: newAccount(phone)
                val token = UUID.randomUUID().toString()
                tokens[token] = a.id
                r.ex.responseHeaders.add("token", token)
                user(a, token)
            }
            "POST /auth/bindPhone", "POST /auth/rebindPhone" -> {
                val account = me
                val phone = checkCode(r)
                if (r.ex.requestURI.path.endsWith("/bindPhone") && account.phone != null) fail("该账号已绑定手机号")
                if (account.phone == phone) fail("新手机号与当前手机号相同")
                if (accounts.any { it.phone == phone }) fail("该手机号已被其他账号使用")
                account.phone = phone
                user(account)
            }
            "GET /user/info" -> user(me)
            "POST /user/update" -> {
                val nick = r.str("nickName").trim()
                if (nick.isEmpty()) fail("请输入昵称")
                me.nickName = nick
                r.params["avatarUrl"]?.takeIf { it.isNotBlank() }?.let { me.avatarUrl = it }
                user(me)
            }
            "POST /family/init" -> {
                val g = groups.firstOrNull { it.ownerId == me.id } ?: Group(id(), me.id, "${me.name}的家").also {
                    groups += it
                    members += Member(it.id, me.id, "", "本人", 0, 1, now())
                }
                WdFamilyGroupInitVo(g.id, g.name)
            }
            "GET /family/list" -> members.filter { it.accountId == me.id }.map { m ->
                val g = group(m.groupId)
                WdFamilyGroupListItemVo(g.id, g.name, showName(g, me), m.joinedAt, m.role, m.permission, members.count { it.groupId == g.id })
            }
            "GET /family/members" -> {
                val g = memberOf(me, r.long("familyGroupId")).let { group(it.groupId) }
                val list = members.filter { it.groupId == g.id }.map { detail(it) } +
                    invites.filter { it.groupId == g.id && it.status == PENDING }.map { detail(it) }
                WdFamMemberListVo(g.id, g.name, showName(g, me), members.count { it.groupId == g.id }, list.map {
                    MemberItemVo(it.accountId, it.memberName, it.phone, it.relation, it.role, it.permission, it.displayStatus, it.inviteId)
                })
            }
            "GET /family/member/detail" -> {
                val gid = memberOf(me, r.long("familyGroupId")).groupId
                val aid = r.long("accountId")
                members.firstOrNull { it.groupId == gid && it.accountId == aid }?.let { detail(it) }
                    ?: invites.lastOrNull { it.groupId == gid && it.accountId == aid && it.status == PENDING }?.let { detail(it) }
                    ?: fail("成员不存在", 404)
            }
            "POST /family/member/invite" -> {
                val d = r.body<WdMemberInviteDto>()
                manager(me, d.familyGroupId)
                if (d.memberName.isBlank() || d.relation.isBlank()) fail("请填写完整的信息")
                if (!d.phone.matches(Regex("^\\d{11}$"))) fail("请输入11位数字手机号")
                if (d.permission !in 0..1) fail("权限错误")
                val to = accounts.firstOrNull { it.phone == d.phone } ?: newAccount(d.phone)
                if (to.id == me.id) fail("不能邀请自己")
                if (members.any { it.groupId == d.familyGroupId && it.accountId == to.id }) fail("该用户已是家庭成员")
                if (invites.any { it.groupId == d.familyGroupId && it.accountId == to.id && it.status == PENDING }) fail("已邀请该用户，等待对方处理")
                val i = Invite(id(), d.familyGroupId, me.id, to.id, d.memberName.trim(), d.phone, d.relation, d.permission, PENDING, now())
                invites += i
                WdFamMemberInviteVo(i.id, i.groupId, i.name, i.phone, i.status)
            }
            "POST /family/invite/cancel" -> {
                val i = invite(r.body<WdInviteCancelDto>().inviteId)
                manager(me, i.groupId)
                answer(i, "CANCELLED")
            }
            "POST /family/invite/accept" -> {
                val i = invite(r.body<WdInviteAcceptDto>().inviteId).takeIf { it.accountId == me.id } ?: fail("邀请不存在", 404)
                answer(i, "ACCEPTED")
                members += Member(i.groupId, me.id, i.name, i.relation, 1, i.permission, now())
                true
            }
            "POST /family/invite/reject" -> {
                val i = invite(r.body<WdInviteRejectDto>().inviteId).takeIf { it.accountId == me.id } ?: fail("邀请不存在", 404)
                answer(i, "REJECTED")
            }
            "POST /family/member/permission" -> {
                val d = r.body<WdMemberPermissionUpdateDto>()
                if (d.permission !in 0..1) fail("权限错误")
                target(me, d.familyGroupId, d.accountId).permission = d.permission
                true
            }
            "POST /family/member/delete" -> {
                val d = r.body<WdMemberDeleteDto>()
                members.remove(target(me, d.familyGroupId, d.accountId))
            }
            "GET /msg/notify/list" -> WdMsgNotifyListVo(invites.filter { it.accountId == me.id }.reversed().map { i ->
                val g = group(i.groupId)
                val from = account(i.inviterId).name
                NotifyItemVo(i.id, g.id, g.name, from, "${from}邀请你加入「${g.name}」", i.status, i.time)
            })
            "GET /family/board" -> {
                val gid = memberOf(me, r.long("familyGroupId")).groupId
                val page = r.int("page").coerceAtLeast(1)
                val size = r.int("pageSize").coerceIn(1, 100)
                val all = posts.filter { it.groupId == gid }.reversed()
                WdFamBoardListVo(all.drop((page - 1) * size).take(size).map { message(it) }, page, size, all.size)
            }
            "POST /family/board" -> {
                val gid = memberOf(me, r.long("familyGroupId")).groupId
                val content = r.str("content").trim()
                if (content.isEmpty()) fail("请输入留言")
                message(Post(id(), gid, me.id, content, now()).also { posts += it })
            }
            "POST /meter/add" -> {
                val d = r.body<WdMeterDeviceAddDto>()
                manager(me, d.familyGroupId)
                if (d.propertyType !in 0..1 || d.meterType !in 0..1) fail("请选择房产类型和表计类型")
                val date = runCatching { LocalDate.parse(d.recordDate) }.getOrNull() ?: fail("日期格式错误")
                if (d.readingValue < 0) fail("读数不能为负数")
                val m = meters.firstOrNull { it.groupId == d.familyGroupId && it.propertyType == d.propertyType && it.meterType == d.meterType }
                    ?: Meter(id(), d.familyGroupId, d.propertyType, d.meterType).also { meters += it }
                readings += Reading(id(), m.id, d.readingValue, date)
                meterDetail(m)
            }
            "GET /meter/list" -> {
                val gid = memberOf(me, r.long("familyGroupId")).groupId
                meters.filter { it.groupId == gid }.map { m ->
                    val last = history(m).lastOrNull()
                    WdMeterCardVo(m.id, gid, meterName(m), m.propertyType, m.meterType, unit(m), last?.value, last?.date?.toString().orEmpty())
                }
            }
            "GET /meter/detail" -> {
                val m = meters.firstOrNull { it.id == r.long("meterId") } ?: fail("表计不存在", 404)
                memberOf(me, m.groupId)
                meterDetail(m)
            }
            "GET /meter/price" -> price(group(memberOf(me, r.long("familyGroupId")).groupId))
            "POST /meter/price" -> {
                val d = r.body<WdMeterPriceUpdateDto>()
                manager(me, d.familyGroupId)
                if ((d.electricityUnitPrice ?: 0.0) < 0 || (d.waterUnitPrice ?: 0.0) < 0) fail("单价不能为负数")
                val g = group(d.familyGroupId)
                d.electricityUnitPrice?.let { g.elecPrice = it }
                d.waterUnitPrice?.let { g.waterPrice = it }
                price(g)
            }
            "GET /home/overview" -> {
                val g = group(memberOf(me, r.long("familyGroupId")).groupId)
                val month = YearMonth.from(today())
                val last = month.minusMonths(1)
                val e = fee(g, 0, month)
                val w = fee(g, 1, month)
                val le = fee(g, 0, last)
                val lw = fee(g, 1, last)
                WdHomeOverviewVo(g.id, month.toString(), round(usage(g, 0, month)), round(usage(g, 1, month)), e, w, le, lw, rate(e, le), rate(w, lw))
            }
            "GET /home/trend" -> {
                val g = group(memberOf(me, r.long("familyGroupId")).groupId)
                val month = YearMonth.from(today())
                val first = meters.filter { it.groupId == g.id }.flatMap { history(it) }.minOfOrNull { YearMonth.from(it.date) }
                val months = if (first == null) emptyList() else
                    generateSequence(maxOf(first, month.minusMonths(11))) { it.plusMonths(1) }.takeWhile { it <= month }.toList()
                WdHomeTrendVo(g.id, months.map { WdHomeTrendItemVo(it.toString(), fee(g, 1, it), fee(g, 0, it)) })
            }
            else -> fail("接口不存在", 404)
        }
    }

    private fun checkCode(r: Req): String {
        val phone = r.str("phone")
        val sent = codes[r.str("uuid")]
        if (sent == null || sent.first != phone || sent.second != r.str("code")) fail("验证码错误")
        codes.remove(r.str("uuid"))
        return phone
    }

    private fun newAccount(phone: String) = Account(id(), phone, "用户" + phone.takeLast(4)).also { accounts += it }
    private fun account(id: Long) = accounts.first { it.id == id }
    private fun user(a: Account, token: String? = null) = User(a.id, a.phone, a.username, a.nickName, a.avatarUrl, token)
    private fun group(id: Long) = groups.firstOrNull { it.id == id } ?: fail("家庭组不存在", 404)
    private fun showName(g: Group, me: Account) = if (g.ownerId == me.id) "我的家" else g.name

    private fun memberOf(me: Account, groupId: Long): Member {
        group(groupId)
        return members.firstOrNull { it.groupId == groupId && it.accountId == me.id } ?: fail("你不是该家庭组的成员", 403)
    }

    /** A manager is the group's creator (role 0) or a member with full permission (1). */
    private fun manager(me: Account, groupId: Long) {
        val m = memberOf(me, groupId)
        if (m.role != 0 && m.permission != 1) fail("没有权限，请联系家庭组管理员", 403)
    }

    private fun target(me: Account, groupId: Long, accountId: Long): Member {
        manager(me, groupId)
        val m = members.firstOrNull { it.groupId == groupId && it.accountId == accountId } ?: fail("成员不存在", 404)
        if (m.role == 0) fail("不能操作家庭组创建者")
        return m
    }

    private fun invite(id: Long) = invites.firstOrNull { it.id == id } ?: fail("邀请不存在", 404)

    private fun answer(i: Invite, status: String): Boolean {
        if (i.status != PENDING) fail("该邀请已处理")
        i.status = status
        return true
    }

    private fun detail(m: Member) = account(m.accountId).let {
        WdFamMemberDetailVo(m.groupId, m.accountId, m.name.ifBlank { it.name }, it.phone.orEmpty(), m.relation, m.role, m.permission, "ACCEPTED")
    }

    private fun detail(i: Invite) = WdFamMemberDetailVo(i.groupId, i.accountId, i.name, i.phone, i.relation, 1, i.permission, PENDING, i.id)

    private fun message(p: Post) = account(p.accountId).let { MessageItemVo(p.id, p.groupId, it.id, it.name, it.avatarUrl, p.content, p.time) }

    private fun meterName(m: Meter) = listOf("自住房", "父母家")[m.propertyType] + listOf("电表", "水表")[m.meterType]
    private fun unit(m: Meter) = if (m.meterType == 0) "度" else "吨"
    private fun history(m: Meter) = readings.filter { it.meterId == m.id }.sortedBy { it.date }

    private fun meterDetail(m: Meter): WdMeterDeviceDetailVo {
        val h = history(m)
        val records = h.mapIndexed { i, x -> RecentRecordVo(x.id, x.value, x.date.toString(), if (i == 0) null else round(x.value - h[i - 1].value)) }
        return WdMeterDeviceDetailVo(
            m.id, m.groupId, meterName(m), m.propertyType, m.meterType, unit(m),
            h.lastOrNull()?.value, h.lastOrNull()?.date?.toString().orEmpty(), records.reversed().take(30),
        )
    }

    private fun price(g: Group) = WdMeterPriceVo(g.id, g.elecPrice, g.waterPrice)

    /** A month's usage: the rise between each reading and the one before it, counted in the later reading's month. */
    private fun usage(g: Group, meterType: Int, month: YearMonth) = meters.filter { it.groupId == g.id && it.meterType == meterType }.sumOf { m ->
        history(m).zipWithNext().filter { YearMonth.from(it.second.date) == month }.sumOf { (a, b) -> maxOf(0.0, b.value - a.value) }
    }

    private fun fee(g: Group, meterType: Int, month: YearMonth) =
        round(usage(g, meterType, month) * ((if (meterType == 0) g.elecPrice else g.waterPrice) ?: 0.0))

    private fun rate(current: Double, last: Double) = if (last == 0.0) null else round((current - last) / last, 4)

    companion object {
        private const val PENDING = "PENDING"

        @JvmStatic
        @JvmOverloads
        fun start(port: Int = 0): StubServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = StubServer(http)
            http.createContext("/") { server.handle(it) }
            ai.AiChatServer.attach(http)
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.start()
            return server
        }
    }
}

/** Runs the server from a command: the optional argument is the port. */
fun main(args: Array<String>) {
    val server = StubServer.start(args.firstOrNull()?.toInt() ?: 0)
    println("Stub server at ${server.baseUrl}")
    Thread.currentThread().join()
}
