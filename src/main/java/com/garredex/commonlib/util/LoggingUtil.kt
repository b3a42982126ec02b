/*
 * Centralizes logging behind the BuildConfig.LOG_ENABLE flag, with debug, error, info and warning
 * entry points at three levels of detail. printJson and printXml reformat their input with
 * indentation and pass the result to infoLongText or info. trace sends each stack frame to
 * warning, and buildLogMsg builds a caller-location prefix from the current stack.
 */
package com.garredex.commonlib.util

import com.garredex.commonlib.BuildConfig
import java.io.StringReader
import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerException
import javax.xml.transform.TransformerFactory
import javax.xml.transform.stream.StreamResult
import javax.xml.transform.stream.StreamSource
import org.json.JSONException
import org.json.JSONObject

object LoggingUtil {
    /**
     * Read once when the object is initialized, so every call sees the same build-time value.
     */
    private val DEBUG = BuildConfig.LOG_ENABLE

    fun debug() { if (DEBUG) { } }
    fun debug(msg: String) { if (DEBUG) { } }
    fun debug(strTag: String, msg: String) { if (DEBUG) { } }

    fun error() { if (DEBUG) { } }
    fun error(msg: String) { if (DEBUG) { } }
    fun error(strTag: String, msg: String) { if (DEBUG) { } }

    fun info() { if (DEBUG) { } }
    fun info(msg: String) { if (DEBUG) { } }
    fun info(strTag: String, msg: String) { if (DEBUG) { } }

    fun warning(msg: String) { if (DEBUG) { } }

    fun infoLongText(msg: String) {
        // 상대적으로 긴 텍스트를 출력할 때 사용한다.
        if (DEBUG) { }
    }

    @Throws(JSONException::class)
    fun printJson(input: String) {
        // JSON pretty print
        val json = JSONObject(input).toString(2)
        infoLongText(json)
    }

    @Throws(TransformerException::class)
    fun printXml(input: String) {
        // Uses an indentation of two, matching printJson.
        printXml(input, 2)
    }

    /**
     * Pretty format an XML string.
     *
     * @param input  String to be converted to a pretty printed XML
     * @param indent Amount of indentation to use
     */
    @Throws(TransformerException::class)
    private fun printXml(input: String, indent: Int) {
        val xmlInput = StreamSource(StringReader(input))
        val stringWriter = StringWriter()
        val xmlOutput = StreamResult(stringWriter)
        val transformerFactory = TransformerFactory.newInstance()
        // Block external DTDs and stylesheets where the factory supports it
        try {
            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "")
            transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "")
        } catch (e: IllegalArgumentException) {
            // attributes not supported by this implementation
        }
        // With no stylesheet argument this is an identity transform, so the XML is only
        // re-serialized with the output properties below.
        val transformer = transformerFactory.newTransformer()
        transformer.setOutputProperty(OutputKeys.INDENT, "yes")
        // OutputKeys.INDENT only turns indentation on, and this processor-specific key sets its
        // width.
        val amount = "{http://xml.apache.org/xslt}indent-amount"
        transformer.setOutputProperty(amount, indent.toString())
        transformer.transform(xmlInput, xmlOutput)
        // The writer is the same stringWriter the transform filled.
        info(xmlOutput.writer.toString())
    }

    fun trace(traces: Array<StackTraceElement>) {
        for (trace in traces) {
            // Frames are logged in array order; for a Throwable's stackTrace that is innermost
            // call first.
            warning(trace.toString())
        }
    }

    private fun buildLogMsg(message: String): String {
        val ste = Exception().stackTrace[2]
        return "++ " + ste.fileName + "." +
                ste.methodName + "() " +
                ":" + ste.lineNumber + "]" +
                message
    }
}
