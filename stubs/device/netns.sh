#!/bin/sh
# Runs the Wi-Fi module stand-in (DeviceStandIn.java) in its own network namespace, because the app
# binds UDP 8900 and 48899 on this host itself. A veth pair joins the two: this host is 10.77.0.1,
# the stand-in 10.77.0.2, broadcasts go to 10.77.0.255 and never leave the machine. Needs root and
# iproute2.
#   netns.sh start [DeviceStandIn options]   (re)creates the namespace and starts the stand-in
#   netns.sh stop                            stops it and removes the namespace and the veth pair
# Then run the app with -Ddevice.host=10.77.0.2 -Ddevice.broadcast=10.77.0.255.
NS=devns
HOST_IF=devns0
NS_IF=devns1
HOST_IP=10.77.0.1
DEVICE_IP=10.77.0.2
RUN=${TMPDIR:-/tmp}/device-standin
DIR=$(cd "$(dirname "$0")" && pwd)

stop() {
    if [ -f "$RUN/pid" ]; then
        pid=$(cat "$RUN/pid")
        kill "$pid" 2>/dev/null
        for i in $(seq 1 50); do kill -0 "$pid" 2>/dev/null || break; sleep 0.1; done
        rm -f "$RUN/pid"
    fi
    ip netns del "$NS" 2>/dev/null
    ip link del "$HOST_IF" 2>/dev/null
    return 0
}

start() {
    stop
    mkdir -p "$RUN"
    rm -f "$RUN/log" # an earlier stand-in's log would pass the wait below before this one's shell truncates it
    set -e
    ip netns add "$NS"
    ip link add "$HOST_IF" type veth peer name "$NS_IF"
    ip link set "$NS_IF" netns "$NS"
    ip addr add "$HOST_IP/24" dev "$HOST_IF"
    ip link set "$HOST_IF" up
    ip netns exec "$NS" ip link set lo up
    ip netns exec "$NS" ip addr add "$DEVICE_IP/24" dev "$NS_IF"
    ip netns exec "$NS" ip link set "$NS_IF" up
    set +e
    ip netns exec "$NS" java "$DIR/DeviceStandIn.java" "$@" > "$RUN/log" 2>&1 &
    echo $! > "$RUN/pid"
    # Ready when the HTTP port (the last one it opens) listens; compiling the source takes a while
    # on a busy machine.
    for i in $(seq 1 150); do
        grep -q "device stand-in" "$RUN/log" 2>/dev/null && break
        sleep 0.2
    done
    cat "$RUN/log"
    grep -q "device stand-in" "$RUN/log" || { stop; exit 1; }
    echo "-Ddevice.host=$DEVICE_IP -Ddevice.broadcast=10.77.0.255 (log: $RUN/log)"
}

case "$1" in
    start) shift; start "$@" ;;
    stop) stop ;;
    *) echo "usage: $0 start [options] | stop" >&2; exit 2 ;;
esac
