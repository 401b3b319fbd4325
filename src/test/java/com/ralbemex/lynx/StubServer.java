package com.ralbemex.lynx;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Starts the report API stand-in (stubs/server) once per JVM, as a process of its own, and makes
 * Retrofit and OkHttp behave as on a device: with java.vm.name "Dalvik" they call back on the
 * main looper.
 */
public final class StubServer {
    private static final String STARTED = "lynx.stub.started";

    private StubServer() {
    }

    public static synchronized void start() throws IOException {
        System.setProperty("java.vm.name", "Dalvik");
        if (System.getProperty(STARTED) != null) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        Process server = new ProcessBuilder(java, "-cp", "target/test-classes", "stubserver.ReportServer",
                "target/stub-keystore.p12", "stubs/server/data").redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line = output.readLine();
        if (!"ready".equals(line)) {
            throw new IllegalStateException("the stub server did not start: " + line);
        }
        Thread drain = new Thread(() -> output.lines().forEach(System.out::println));
        drain.setDaemon(true);
        drain.start();
        System.setProperty(STARTED, "yes");
    }
}
