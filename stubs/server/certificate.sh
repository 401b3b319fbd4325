#!/usr/bin/env bash
# Makes the stub server's self-signed certificate for the report API's host names with the JDK's
# keytool, and a trust store holding it for the test JVM. Neither file is committed.
set -euo pipefail
cd "$(dirname "$0")/../.."
mkdir -p target
[ -f target/stub-truststore.p12 ] && exit 0
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=api.example \
  -ext SAN=dns:api.example,dns:reports.example,dns:kvms.example,dns:bookings.example,dns:localhost \
  -keystore target/stub-keystore.p12 -storetype PKCS12 -storepass changeit
keytool -exportcert -rfc -alias stub -keystore target/stub-keystore.p12 -storepass changeit -file target/stub.crt
keytool -importcert -noprompt -alias stub -file target/stub.crt \
  -keystore target/stub-truststore.p12 -storetype PKCS12 -storepass changeit
