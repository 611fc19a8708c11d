#!/usr/bin/env bash
# The start: runs the stubs/ server (stubs/server/RideServer.java) on 127.0.0.1:${PORT:-18080}, then
# the app's launcher activity under Robolectric pointed at it, and prints each screen it shows.
# CONTACT=<mobile number> also logs in with that number. The server stops when this script ends.
set -eu
cd "$(dirname "$0")/.."
port=${PORT:-18080}
java stubs/server/RideServer.java "$port" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
for i in $(seq 100); do (echo > /dev/tcp/127.0.0.1/$port) 2>/dev/null && break; sleep 0.2; done
mvn -B -Dstyle.color=never test -Dtest=StartApp -Dmovteam.server=http://127.0.0.1:$port/ -Dmovteam.contact="${CONTACT:-}" | grep -v '^\[' || true
