#!/bin/bash
# Starts the app: the backend stand-in on a free loopback port, then the app in Robolectric from its manifest
# (MyApplication, then the launcher activity). Prints the texts of the first screen and writes its screenshot
# to target/login-screen.png.
cd "$(dirname "$0")/.."
mvn -B -q test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false 2>&1 | grep -E "^\[sms\]|First screen shows|Screenshot|ERROR|FAIL"
