/*
 * Stands in for the AI chat service (not served): POST /ai/chat with the form field question answers {"answer": ...},
 * worked out from the question: a fee from the usage and price found in it, what is missing for one, or saving tips.
 * AiChatServer.start(port) (0: a free port) serves it alone on 127.0.0.1; attach(server) adds it to another server.
 */
package ai

import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.net.URLDecoder

object AiChatServer {
    fun start(port: Int = 0): HttpServer =
        HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).also { attach(it); it.start() }

    fun attach(http: HttpServer) {
        http.createContext("/ai/chat") { ex ->
            val form = ex.requestBody.readBytes().toString(Charsets.UTF_8).split('&').associate {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val question = form["question"].orEmpty()
            val (status, body) = if (question.isBlank()) 400 to "{\"code\":400,\"msg\":\"问题不能为空\"}"
            else 200 to "{\"answer\":\"${escape(answer(question))}\"}"
            val bytes = body.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
    }

    private fun escape(s: String) = s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n")

    fun answer(question: String): String {
        val (kind, unit) = when {
            question.contains("燃气") || question.contains("天然气") -> "燃气" to "立方米"
            question.contains("水") -> "水" to "吨"
            else -> "电" to "度"
        }
        val numbers = Regex("\\d+(\\.\\d+)?").findAll(question).map { it.value.toDouble() }.toList()
        val aboutFee = listOf("费", "钱", "价", "算").any { question.contains(it) }
        val aboutSaving = listOf("节约", "节省", "省", "节能").any { question.contains(it) }
        return when {
            aboutFee && numbers.size >= 2 -> {
                val fee = BigDecimal.valueOf(numbers[0] * numbers[1]).setScale(2, RoundingMode.HALF_UP).toPlainString()
                "按用量${plain(numbers[0])}${unit}、单价${plain(numbers[1])}元/${unit}计算，${kind}费约为${fee}元（${kind}费 = 用量 × 单价）。"
            }
            aboutFee && numbers.size == 1 ->
                "已知用量${plain(numbers[0])}${unit}，请再告诉我当地的${kind}价（元/${unit}），${kind}费 = 用量 × 单价。"
            aboutFee -> "估算${kind}费：${kind}费 = 用量 × 单价。告诉我本月用了多少${unit}和每${unit}的价格，我帮你算出结果。"
            aboutSaving -> when (kind) {
                "水" -> "节约用水：及时修理漏水的龙头，洗菜水可用来浇花冲厕，洗澡尽量用淋浴并缩短时间，洗衣机攒满再洗。"
                "燃气" -> "节约燃气：锅底擦干再上灶，火焰不超出锅底，炖煮先用高压锅，热水器温度不必调得过高。"
                else -> "节约用电：空调夏季设在26℃左右，电器不用时拔掉插头，换用节能灯具，峰谷电价地区把洗衣等用电放到低谷时段。"
            }
            else -> "关于“$question”：我可以帮你估算水、电、燃气费用（告诉我用量和单价），也可以提供节约用${kind}的建议。"
        }
    }

    private fun plain(v: Double) = BigDecimal.valueOf(v).stripTrailingZeros().toPlainString()
}
